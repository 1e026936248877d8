package app.article.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alralio.explore.model.Category
import app.library.model.RatingModel
import app.library.model.ResourceRatingModel
import data.CategoriesService
import data.ArticleService
import data.NotesService
import data.StatisticService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ArticleViewModel(
    val articleService: ArticleService,
    val statisticService: StatisticService,
    val categoriesService: CategoriesService,
    val notesService: NotesService
) :
    ViewModel() {

    @JvmField
    var currentArticle: Category? = null

    @JvmField
    val favouriteLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Like and dislike counts, or null when either count is unknown.
     */
    @JvmField
    val ratingCountsLiveData: MutableLiveData<ResourceRatingModel> = MutableLiveData()

    /**
     * Null when no rating is stored for the resource.
     */
    @JvmField
    val ownRatingLiveData: MutableLiveData<Boolean?> = MutableLiveData()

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
            statisticService.repository().insertRating(RatingModel(resourceId, rating, false))
        }
    }

    /**
     * Counts one view of the article in the statistics that are uploaded. An article with no
     * counts yet gets them first, as the categories screen does for a category; negative ids get
     * none, so their view is not kept.
     */
    fun countView(resourceId: Long): Job =
        viewModelScope.launch(Dispatchers.IO) {
            if (statisticService.repository().resourceDetail(resourceId) == null && resourceId >= 0L) {
                beginResourceStatistic(this@ArticleViewModel, resourceId)
            }
            updateNavScreenCount(resourceId)
        }

    // The article's pop-up menu starts these; each runs on IO in this view model's scope.

    fun setFavourite(articleId: Long, add: Boolean): Job =
        viewModelScope.launch(Dispatchers.IO) { addToFavorite(this@ArticleViewModel, articleId, add) }

    fun loadHasNote(articleId: Long, liveData: MutableLiveData<Boolean>): Job =
        viewModelScope.launch(Dispatchers.IO) { postHasNote(articleId, liveData) }
}
