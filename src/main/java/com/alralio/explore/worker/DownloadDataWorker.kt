/*
 * Downloads category data and then filter data page by page on the IO dispatcher, as a WorkManager
 * worker with a progress notification. The cached download state picks the phase to run: its type
 * chooses categories or filters, and its pageLoaded sets the starting page. When categories
 * succeed, the state switches to filters and is saved. When filters succeed, it resets to
 * categories and the filters are cleared. Any phase failure ends the work with the exception text
 * in the output data.
 */
package com.alralio.explore.worker

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.sync.DownloadCategoriesLoader
import com.dravavel.domain.state.CacheDownloadData
import com.dravavel.domain.state.IdentifierForHandleData
import com.dravavel.domain.state.TypeLoad
import com.alralio.explore.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import paginator.loadPages
import repository.CategoriesRepository
import download.DownloadRequest

class DownloadDataWorker(
    context: Context,
    workerParams: WorkerParameters
) : CategoryNotificationWorker(context, workerParams), KoinComponent {

    /**
     * Resolved from Koin on first access; SYNCHRONIZED lazy ensures a single resolution even with
     * concurrent first use.
     */
    val repository: CategoriesRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<CategoriesRepository>() }

    private val loadingTitle = context.getString(R.string.load_new_data)
    override fun getNotificationTitle(): String = loadingTitle
    val deleteNotificationResId: Int = R.string.delete_notofication

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        showNotificationAndUpdate(deleteNotificationResId)
        // The worker's result is whatever loadData returns, here with chunk 5 and page size 20.
        loadData(5, 20)
    }

    // The cached state decides where an interrupted run resumes: categories first, then filters.
    private suspend fun loadData(chunk: Int, pageSize: Int): Result {
        // Epoch seconds, computed once so both phase requests carry the same timestamp.
        val currentTime = System.currentTimeMillis() / 1000

        val request = DownloadRequest(currentTime,repository, TypeLoad.CATEGORY)

        val filterRequest = DownloadRequest(currentTime, repository, TypeLoad.FILTER)
        updateNotification(0, 0, deleteNotificationResId)
        repository.clearCategories()
        // Counted once after clearing and reused as the notification maximum and the total for
        // both phases.
        val totalCount = repository.countCategories(IdentifierForHandleData.DOWNLOAD)
        updateNotification(0, totalCount,R.string.prepare)
        var data = repository.getCacheDownloadData(IdentifierForHandleData.DOWNLOAD)
            if(data.type == TypeLoad.CATEGORY){
            val resultLoadCategory = loadPagesForData(request, pageSize, chunk, totalCount, data){pageLoaded -> data.copy(pageLoaded = pageLoaded)}
                if (resultLoadCategory.isSuccess) {
                    // If the category phase returns 7, the saved state becomes FILTER with
                    // pageLoaded 0 and pageLoadedFromOtherType 7, so the filter block below runs
                    // in this same call.
                    data = data.copy(pageLoaded = 0, type = TypeLoad.FILTER, pageLoadedFromOtherType = resultLoadCategory.getOrThrow())
                    repository.saveCacheDownloadData(IdentifierForHandleData.DOWNLOAD, data)
                }
                // On failure nothing is saved here and the filter phase is skipped.
                resultLoadCategory.exceptionOrNull()?.let { return Result.failure(workDataOf("Category fail" to it.toString())) }
            }
            if(data.type == TypeLoad.FILTER){
                val resultLoadFilter = loadPagesForData(filterRequest, pageSize, chunk, totalCount, data){pageLoaded-> data.copy(pageLoaded = pageLoaded)}
                if (resultLoadFilter.isSuccess) {
                    // Back to CATEGORY with zeroed counters, so the next run starts from the first
                    // category page.
                    data = data.copy(pageLoaded = 0, type = TypeLoad.CATEGORY, pageLoadedFromOtherType = 0)
                    repository.saveCacheDownloadData(IdentifierForHandleData.DOWNLOAD,data)
                    repository.clearFilters()
                }
                resultLoadFilter.exceptionOrNull()?.let { return Result.failure(workDataOf("Category fail" to it.toString())) }
            }
        return Result.success()
    }

    /**
     * Paging starts at data.pageLoaded. Each loaded batch goes to a DownloadCategoriesLoader bound
     * to this worker, and the awaited Int on success is what the caller stores as
     * pageLoadedFromOtherType.
     */
    private suspend fun loadPagesForData(
        request: DownloadRequest,
        pageSize: Int,
        chunk: Int,
        totalCount: Int,
        data: CacheDownloadData,
        updateCache: (Int) -> CacheDownloadData
    ): kotlin.Result<Int> = request.loadPages(data.pageLoaded, pageSize, chunk) { loadSize, page ->
        // Persist progress so a restarted run continues from the last loaded page
        // (the progress counts the category pages during filters)
        DownloadCategoriesLoader(this, data, pageSize, totalCount, updateCache)(loadSize, page)
    }.await()

}
