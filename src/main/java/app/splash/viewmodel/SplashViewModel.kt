package app.splash.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.library.model.Result
import data.SearchService
import data.AboutService
import data.StatisticService
import download.RootCategoriesRequest
import kotlinx.coroutines.launch
import repository.LoadCategoryRepository

/**
 * The start-up sync on the splash screen: statistics are sent, then the about page, the filters
 * and the root categories are loaded; loadResult tells how it ended.
 */
class SplashViewModel(
    val searchService: SearchService,
    val statisticService: StatisticService,
    val aboutService: AboutService,
    filterRepository: LoadCategoryRepository,
) : ViewModel() {

    val categorySource = RootCategoriesRequest(filterRepository)

    val state: MutableLiveData<Result<Any?>> = MutableLiveData()
    val loadResult: LiveData<Result<Any?>> get() = state

    fun sendStatistic() {
        viewModelScope.launch { SendStatisticSuspend(this@SplashViewModel).run() }
    }
}
