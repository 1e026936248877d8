package app.explore.load

import androidx.datastore.preferences.protobuf.r
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravavel.domain.state.IdentifierForHandleData
import com.dravavel.domain.state.TypeLoad
import download.DownloadRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.CategoryRepository
import repository.FilterRepository
import update.UpdateRequest

class LoadingViewModel(
    private val categoryRepository: CategoryRepository,
    private val filterRepository: FilterRepository
): ViewModel() {

    private val mutableFilterCount = MutableLiveData<Int>()
    val filterCount: MutableLiveData<Int> get() = mutableFilterCount

    private val mutableResourceCount = MutableLiveData<Int>()
    val resourceCount : MutableLiveData<Int> get() = mutableResourceCount


    private val mutableIsLoading = MutableLiveData<Boolean>()
    val isLoading: MutableLiveData<Boolean> get() = mutableIsLoading

    fun getResourceCount(useCurrentData: Boolean) {
        viewModelScope.launch {
            try {
                val resourceCount : Int = filterRepository.countResources(
                    identifierForHandleData = if(useCurrentData) IdentifierForHandleData.CURRENT else IdentifierForHandleData.DOWNLOAD
                )

                mutableResourceCount.i(resourceCount)
            } catch (exception: Exception) {
                // Any failure only sets isLoading to false; resourceCount keeps its previous
                // value.
                mutableIsLoading.i(false)
            }
        }
    }

    private suspend fun downloadCategories(chunk: Int, pageSize: Int, nowDuplicate: Long) {
        val result = DownloadRequest(System.currentTimeMillis(), filterRepository, TypeLoad.CATEGORY).r(pageSize = pageSize, chunk = chunk) { _, page ->
            mutableFilterCount.i(page * pageSize)
        }.await()

        // The category step yields the count the filter step continues from
        if(result.isSuccess) {
            // The category step's result becomes the page offset for filter progress, so filters
            // are only fetched after categories succeed.
            downloadFilters(chunk, pageSize, result.getOrThrow(), nowDuplicate)
        }

        // On a failed download the categories are fetched again on IO before isLoading is set to
        // false.
        if(!result.isSuccess) {
            withContext(Dispatchers.IO) {
                categoryRepository.fetchCategories()
            }
            mutableIsLoading.i(false)
        }
    }

    private suspend fun updateCategories(chunk: Int, pageSize: Int, lastDuplicate: Long) {
        // The category update starts from lastDuplicate, while updateFilters passes the current
        // time.
        val result = UpdateRequest(lastDuplicate, filterRepository, TypeLoad.CATEGORY).r(pageSize = pageSize, chunk = chunk) { _, page ->
            mutableFilterCount.i(page * pageSize)
        }.await()

        if(result.isSuccess) {
            updateFilters(chunk, pageSize, result.getOrThrow(), lastDuplicate)
        }

        // Unlike the download path, a failed update does not fetch the categories again.
        if(!result.isSuccess) {
            mutableIsLoading.i(false)
        }
    }

    suspend fun downloadFilters(chunk: Int, pageSize: Int, categoryFilterCount: Int, nowDuplicate: Long) {
        val isSuccess = DownloadRequest(System.currentTimeMillis(), filterRepository, TypeLoad.FILTER).r(pageSize = pageSize, chunk = chunk) { _, page ->
            mutableFilterCount.i((page + categoryFilterCount) * pageSize)
        }.await().isSuccess

        if(isSuccess) {
            withContext(Dispatchers.IO) {
                // syncFilters runs only after clearFilters returns, both on the IO dispatcher, and
                // isLoading is set to true only after both finish.
                filterRepository.clearFilters().apply {
                    filterRepository.syncFilters(nowDuplicate)
                }
            }
            mutableIsLoading.i(true)
        }


        if(!isSuccess) {
            withContext(Dispatchers.IO) {
                categoryRepository.fetchCategories()
            }
            mutableIsLoading.i(false)
        }
    }

    suspend fun updateFilters(chunk: Int, pageSize: Int, categoryFilterCount: Int, nowDuplicate: Long) {
        val isSuccess =  UpdateRequest(System.currentTimeMillis(), filterRepository, TypeLoad.FILTER).r(pageSize = pageSize, chunk = chunk) { _, page ->
            mutableFilterCount.i((page + categoryFilterCount) * pageSize)
        }.await().isSuccess

        if(isSuccess) {
            withContext(Dispatchers.IO) {
                filterRepository.clearFilters().apply {
                    filterRepository.syncFilters(nowDuplicate)
                }
            }
            mutableIsLoading.i(true)
        } else {
            mutableIsLoading.i(false)
        }
    }
}
