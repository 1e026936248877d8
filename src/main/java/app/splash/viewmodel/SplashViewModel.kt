package app.splash.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.library.model.Result
import data.AddressService
import data.ProductService
import data.ResourceService
import download.RootCategoriesRequest
import kotlinx.coroutines.launch
import repository.FilterRepository

/**
 * The start-up sync on the splash screen: statistics are sent, then the about page, the filters
 * and the root categories are loaded; loadResult tells how it ended.
 */
class SplashViewModel(
    val searchService: AddressService,
    val statisticUseCase: ResourceService,
    val aboutUseCase: ProductService,
    filterRepository: FilterRepository,
) : ViewModel() {

    val categorySource = RootCategoriesRequest(filterRepository)

    val state: MutableLiveData<Result<Any?>> = MutableLiveData()
    val loadResult: LiveData<Result<Any?>> get() = state

    fun sendStatistic() {
        viewModelScope.launch { SendStatisticSuspend(this@SplashViewModel).run() }
    }
}
