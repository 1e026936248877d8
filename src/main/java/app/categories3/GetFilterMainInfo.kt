package app.categories3

import androidx.lifecycle.MutableLiveData
import app.categories2.MainScreenInfo

suspend fun getFilterMainInfo(viewModel: MainCategoriesViewModel, filterId: Long, liveData: MutableLiveData<MainScreenInfo>) {
    val adsRepository = viewModel.categoriesService.repository()
    val items = adsRepository.filterMainInfo(filterId).toCategories()
    // Only categories is filled; filters and webPages stay empty, and the last argument (ads) is
    // null.
    val mainScreenInfo = MainScreenInfo(items, emptyList(),
        emptyList(), null)
    liveData.postValue(mainScreenInfo)
}
