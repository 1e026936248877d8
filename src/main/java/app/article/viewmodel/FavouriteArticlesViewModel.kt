/*
 * View model that runs its favourite reads and writes on the IO dispatcher inside viewModelScope,
 * so they are cancelled when the model is cleared.
 */
package app.article.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alralio.explore.model.Category
import data.ArticleService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The favourites screen: the favourite articles, and taking one off the list.
 */
class FavouriteArticlesViewModel(
    val articleService: ArticleService,
    val noteFlagService: ArticleService,
) : ViewModel() {

    @JvmField val favouriteArticlesLiveData: MutableLiveData<List<Category>> = MutableLiveData()

    fun loadFavourites(): Job = viewModelScope.launch(Dispatchers.IO) { loadFavouriteArticles() }

    /**
     * This job does not itself call loadFavourites, so the list on screen is only reloaded when
     * loadFavourites runs again.
     */
    fun removeFavourite(articleId: Long): Job =
        viewModelScope.launch(Dispatchers.IO) { articleService.repository().setFavourite(articleId, false) }
}
