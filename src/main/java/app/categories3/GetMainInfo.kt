/*
 * Fetches content, subcategories, filters and ads for a category in parallel on the IO dispatcher,
 * then posts all four together as one MainScreenInfo.
 */
package app.categories3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.categories2.MainScreenInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal suspend fun getMainInfo(viewModel: MainCategoriesViewModel, categoryId: Long?, mainInfoLiveData:MutableLiveData<MainScreenInfo>){
    // Inside apply, async runs in viewModelScope, so these jobs follow the view model's lifetime,
    // not the calling coroutine's.
    viewModel.viewModelScope.apply {
        val contentJob = async(Dispatchers.IO) { getContentAsync(viewModel, categoryId) }
        val categoriesJob = async(Dispatchers.IO) { getCategoriesAsync(viewModel, categoryId) }
        val filtersJob = async(Dispatchers.IO) { getFiltersAsync(viewModel, categoryId) }
        val adsJob = async(Dispatchers.IO) { getAdsAsync(viewModel) }

        // The jobs are already running, so awaiting them one by one only waits for the slowest
        // before posting.
        val categories = categoriesJob.await()
        val filters = filtersJob.await()
        val content = contentJob.await()
        val ads = adsJob.await()
        mainInfoLiveData.postValue(MainScreenInfo(
                categories, filters,
                content,ads
            ))
    }
}
