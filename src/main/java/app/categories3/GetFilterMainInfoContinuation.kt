package app.categories3

import androidx.lifecycle.MutableLiveData
import app.categories2.MainScreenInfo

suspend fun getFilterMainInfo(viewModel: MainCategoriesViewModel, aggrId: Long, label: MutableLiveData<MainScreenInfo>) {
    val adsRepository = viewModel.adsService.repository()
    val items = adsRepository.filterMainInfo(aggrId).toCategories()
    // Only recentViewed is filled; categories and ratings stay empty, and the last argument is
    // null.
    val mainScreenInfo = MainScreenInfo(items, emptyList(),
        emptyList(), null)
    label.postValue(mainScreenInfo)
}
