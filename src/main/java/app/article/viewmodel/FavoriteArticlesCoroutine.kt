/*
 * Reads favourite articles on the caller's dispatcher, then maps each through Category.from and
 * posts the list on Main.
 */
package app.article.viewmodel

import com.alralio.explore.model.Category
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FavouriteArticlesViewModel.loadFavouriteArticles() {
    val list = articleService.repository().getFavouriteArticles()
    withContext(Dispatchers.Main) {
        favouriteArticlesLiveData.postValue(list.map { Category.from(it) })
    }
}
