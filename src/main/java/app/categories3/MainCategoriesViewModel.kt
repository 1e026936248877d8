package app.categories3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.categories2.MainScreenInfo
import app.library.model.ResourceRatingModel
import com.alralio.explore.model.Category
import data.SearchService
import data.CategoriesService
import data.ArticleService
import data.StatisticService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import repository.LoadCategoryRepository

/**
 * The home and category screen: a category's subcategories, content, chosen filters and ads, the
 * way back to its parent, and the rating of an article shown on it.
 */
class MainCategoriesViewModel(
    val categoriesService: CategoriesService,
    val articleService: ArticleService,
    val statisticService: StatisticService,
    val searchService: SearchService,
    val settingsRepository: LoadCategoryRepository,
) : ViewModel() {

    /** The user's own rating of the shown article, null without one. */
    val rateLiveData: MutableLiveData<Boolean?> = MutableLiveData()

    /** Its likes and dislikes, null when they are not known. */
    val resourceRatingLiveData: MutableLiveData<ResourceRatingModel?> = MutableLiveData()

    // The screen starts its loads through these; each runs on IO in this view model's scope.

    fun loadMainInfo(categoryId: Long?, liveData: MutableLiveData<MainScreenInfo>): Job =
        viewModelScope.launch(Dispatchers.IO) { getMainInfo(this@MainCategoriesViewModel, categoryId, liveData) }

    fun loadFilterMainInfo(filterId: Long, liveData: MutableLiveData<MainScreenInfo>): Job =
        viewModelScope.launch(Dispatchers.IO) { getFilterMainInfo(this@MainCategoriesViewModel, filterId, liveData) }

    fun loadHistory(categoryId: Long, liveData: MutableLiveData<MutableList<Category>?>): Job =
        viewModelScope.launch(Dispatchers.IO) { getHistory(this@MainCategoriesViewModel, categoryId, liveData) }

    fun loadParentId(categoryId: Long?, onlyValid: Boolean, liveData: MutableLiveData<Long?>): Job =
        viewModelScope.launch(Dispatchers.IO) { getParentId(this@MainCategoriesViewModel, categoryId, onlyValid, liveData) }

    fun checkSubcategories(categoryId: Long, liveData: MutableLiveData<Boolean>): Job =
        viewModelScope.launch(Dispatchers.IO) { loadHasSubcategories(this@MainCategoriesViewModel, categoryId, liveData) }
}
