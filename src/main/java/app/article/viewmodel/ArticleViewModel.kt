package app.article.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.article.model.ArticleItem
import app.library.model.RatingModel
import app.library.model.ResourceRatingModel
import app.library.repository.AdsService
import app.library.repository.ArticleService
import app.library.repository.NoteRepository
import app.library.repository.ResourceService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ArticleViewModel(
    val noteRepository: ArticleService,
    val ratingRepository: ResourceService,
    val categoryRepository: AdsService,
    val statsRepository: NoteRepository
) :
    ViewModel() {

    var currentArticle: ArticleItem? = null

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
}
