package app.article.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alralio.explore.model.Category
import app.library.model.RatingModel
import app.library.model.ResourceRatingModel
import data.AdsService
import data.ArticleService
import data.NoteRepository
import data.ResourceService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ArticleViewModel(
    val noteRepository: ArticleService,
    val ratingRepository: ResourceService,
    val categoryRepository: AdsService,
    val statsRepository: NoteRepository
) :
    ViewModel() {

    var currentArticle: Category? = null

    val favouriteLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Like and dislike counts, or null when either count is unknown.
     */
    val navCountLiveData: MutableLiveData<ResourceRatingModel> = MutableLiveData()

    /**
     * Null when no rating is stored for the resource.
     */
    val hasRatingLiveData: MutableLiveData<Boolean?> = MutableLiveData()

    /**
     * Null and negative ids are ignored without storing anything.
     */
    fun setRating(resourceId: Long?, rating: Boolean) {
        val number = resourceId ?: return
        if (number < 0) {
            return
        }
        // The insert runs on IO and is cancelled if the ViewModel's scope ends first.
        viewModelScope.launch(Dispatchers.IO) {
            ratingRepository.resourceDao().insertRating(RatingModel(resourceId, rating, false))
        }
    }

    // The article screen starts its loads through these; each runs on IO in this view model's scope.

    fun loadAds(liveData: MutableLiveData<String>): Job =
        viewModelScope.launch(Dispatchers.IO) { getAds(this@ArticleViewModel, liveData) }

    fun loadArticle(articleId: Long, liveData: MutableLiveData<Category?>): Job =
        viewModelScope.launch(Dispatchers.IO) { getArticleById(this@ArticleViewModel, articleId, liveData) }

    fun loadFavourite(article: Category): Job =
        viewModelScope.launch(Dispatchers.IO) { IsFavouriteCoroutine(article) }

    fun loadRating(resourceId: Long): Job =
        viewModelScope.launch(Dispatchers.IO) { ResourceRateUpdater(resourceId) }

    fun setFavourite(articleId: Long, add: Boolean): Job =
        viewModelScope.launch(Dispatchers.IO) { addToFavorite(this@ArticleViewModel, articleId, add) }

    fun loadHasNote(articleId: Long, liveData: MutableLiveData<Boolean>): Job =
        viewModelScope.launch(Dispatchers.IO) { HasNoteCoroutine(articleId, liveData) }

    /**
     * A tapped link is counted even when the screen is left at once, so this outlives the view model.
     */
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    fun countLink(resourceId: Long): Job =
        GlobalScope.launch(Dispatchers.IO) { UpdateNavLinkCountCoroutine(resourceId) }
}
