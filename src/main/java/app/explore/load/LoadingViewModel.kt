/*
 * Runs a two-stage paged load: categories first, then filters, either as a full download or as an
 * update of current data. loadData starts the chain in viewModelScope, and the category stage's
 * success value is passed on to the filter stage as a progress offset. Progress goes to
 * filterCount as page values times page size. isLoading becomes true only after the filter stage
 * succeeds and filters are cleared and synced, and false on any failure. getResourceCount
 * separately posts a category count for current or downloaded data.
 */
package app.explore.load

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravavel.domain.state.IdentifierForHandleData
import com.dravavel.domain.state.TypeLoad
import download.DownloadRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import paginator.loadPages
import repository.CategoryRepository
import repository.LoadCategoryRepository
import update.UpdateRequest

class LoadingViewModel(
    private val categoryRepository: CategoryRepository,
    private val filterRepository: LoadCategoryRepository
): ViewModel() {

    private val mutableFilterCount = MutableLiveData<Int>()
    val filterCount: MutableLiveData<Int> get() = mutableFilterCount

    private val mutableResourceCount = MutableLiveData<Int>()
    val resourceCount : MutableLiveData<Int> get() = mutableResourceCount


    private val mutableIsLoading = MutableLiveData<Boolean>()
    val isLoading: MutableLiveData<Boolean> get() = mutableIsLoading

    /**
     * If counting throws, resourceCount is not posted; isLoading is set to false instead.
     */
    fun getResourceCount(useCurrentData: Boolean) {
        viewModelScope.launch {
            try {
                val resourceCount : Int = filterRepository.countCategories(
                    data = if(useCurrentData) IdentifierForHandleData.CURRENT else IdentifierForHandleData.DOWNLOAD
                )

                mutableResourceCount.postValue(resourceCount)
            } catch (exception: Exception) {
                mutableIsLoading.postValue(false)
            }
        }
    }

    suspend fun downloadCategories(chunk: Int, pageSize: Int, time: Long) {
        // Progress is the page value times pageSize, so page 3 with pageSize 20 posts 60.
        val result = DownloadRequest(time, filterRepository, TypeLoad.CATEGORY).loadPages(pageSize = pageSize, chunk = chunk) { _, page ->
            mutableFilterCount.postValue(page * pageSize)
        }.await()

        // The category step yields the count the filter step continues from
        if(result.isSuccess) {
            downloadFilters(chunk, pageSize, result.getOrThrow(), time)
        }

        // On a failed download, with nothing chosen yet, isEmptyCategoryBase clears what was stored
        // (on IO) before isLoading is set to false.
        if(!result.isSuccess) {
            withContext(Dispatchers.IO) {
                categoryRepository.isEmptyCategoryBase()
            }
            mutableIsLoading.postValue(false)
        }
    }

    /**
     * Mirrors downloadCategories, but a failure here only reports false and leaves stored
     * categories untouched.
     */
    suspend fun updateCategories(chunk: Int, pageSize: Int, time: Long) {
        val result = UpdateRequest(time, filterRepository, TypeLoad.CATEGORY).loadPages(pageSize = pageSize, chunk = chunk) { _, page ->
            mutableFilterCount.postValue(page * pageSize)
        }.await()

        if(result.isSuccess) {
            // Only a success value is unwrapped, so getOrThrow cannot throw here.
            updateFilters(chunk, pageSize, result.getOrThrow(), time)
        }

        if(!result.isSuccess) {
            mutableIsLoading.postValue(false)
        }
    }

    /**
     * Continues the progress count where the category stage ended and finishes the chain by
     * setting isLoading.
     */
    suspend fun downloadFilters(chunk: Int, pageSize: Int, categoryFilterCount: Int, time: Long) {
        // The offset is added as pages before multiplying: with categoryFilterCount 4 and pageSize
        // 20, page 2 posts (2 + 4) * 20 = 120.
        val isSuccess = DownloadRequest(time, filterRepository, TypeLoad.FILTER).loadPages(pageSize = pageSize, chunk = chunk) { _, page ->
            mutableFilterCount.postValue((page + categoryFilterCount) * pageSize)
        }.await().isSuccess

        if(isSuccess) {
            withContext(Dispatchers.IO) {
                // apply runs syncFilters after clearFilters returns, both on IO, so isLoading
                // turns true only once both have finished.
                filterRepository.clearFilters().apply {
                    filterRepository.syncFilters(time)
                }
            }
            mutableIsLoading.postValue(true)
        }


        // A failed filter download also runs isEmptyCategoryBase, as a failed category download
        // does.
        if(!isSuccess) {
            withContext(Dispatchers.IO) {
                categoryRepository.isEmptyCategoryBase()
            }
            mutableIsLoading.postValue(false)
        }
    }

    suspend fun updateFilters(chunk: Int, pageSize: Int, categoryFilterCount: Int, time: Long) {
        val isSuccess =  UpdateRequest(time, filterRepository, TypeLoad.FILTER).loadPages(pageSize = pageSize, chunk = chunk) { _, page ->
            mutableFilterCount.postValue((page + categoryFilterCount) * pageSize)
        }.await().isSuccess

        if(isSuccess) {
            withContext(Dispatchers.IO) {
                filterRepository.clearFilters().apply {
                    filterRepository.syncFilters(time)
                }
            }
            mutableIsLoading.postValue(true)
        } else {
            mutableIsLoading.postValue(false)
        }
    }

    /**
     * Loads the chosen data (update: the changes to the current data), 5 pages of 20 at a time,
     * stored with the time now in seconds; filterCount follows, isLoading tells the end.
     */
    fun loadData(isUpdate: Boolean) {
        viewModelScope.launch {
            // Both stages receive this same value, so the category and filter loads are tagged
            // with one time.
            val now = System.currentTimeMillis() / 1000
            if (isUpdate) updateCategories(5, 20, now) else downloadCategories(5, 20, now)
        }
    }
}
