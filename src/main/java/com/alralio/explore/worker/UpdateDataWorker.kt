/*
 * Runs a background sync that pages categories and then filters into the repository while a
 * notification shows progress. doWork switches to the IO dispatcher, posts the preparing
 * notification and calls loadData with chunk 5 and page size 20. loadData runs a category pass and
 * then a filter pass, each through loadPages, which starts from the cache record's pageLoaded and
 * hands each loaded page to UpdateCategoriesLoader. Between passes the record is rewritten so its
 * type names the pass that comes next, and a failed pass ends the work with a failure result.
 */
package com.alralio.explore.worker

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.sync.UpdateCategoriesLoader
import com.dravavel.domain.state.CacheDownloadData
import com.dravavel.domain.state.IdentifierForHandleData
import com.dravavel.domain.state.TypeLoad
import com.alralio.explore.R
import update.UpdateRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import paginator.loadPages
import repository.CategoriesRepository

/**
 * Koin supplies the CategoriesRepository, and the notification title is read once from the update
 * string resource.
 */
class UpdateDataWorker(
    context: Context,
    workerParams: WorkerParameters,
) : CategoryNotificationWorker(
    context,
    workerParams
), KoinComponent {

    /**
     * Resolved from Koin on the first read of value, under a lock, so concurrent first reads share
     * one instance.
     */
    val repository: Lazy<CategoriesRepository> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<CategoriesRepository>() }
    val updateTitle = context.getString(R.string.update)

    override fun getNotificationTitle(): String = updateTitle

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        showNotificationAndUpdate(R.string.prepare)
        loadData(
            5,
            20
        )
    }

    suspend fun loadData(
        chunk: Int,
        pageSize: Int,
    ): Result {
        // Seconds, not milliseconds (12345 ms gives 12). Both repositories share this stamp, and
        // the same value bounds the syncFilters call below.
        val currentTime = System.currentTimeMillis() / 1000
        val repository = repository.value
        val categoryRequest = UpdateRequest(currentTime, repository, TypeLoad.CATEGORY)
        val filterRequest = UpdateRequest(currentTime, repository, TypeLoad.FILTER)
        // The CURRENT category count sizes the progress range for both passes, because both
        // loadPages calls receive it.
        val totalCount = repository.countCategories(IdentifierForHandleData.CURRENT)
        updateNotification(0, totalCount, R.string.prepare)
        // The type of this default record picks the pass that runs first, and its pageLoaded is
        // the page where paging starts.
        var cacheData = CacheDownloadData.default()
        if (cacheData.type == TypeLoad.CATEGORY) {
            var result: kotlin.Result<Int> = loadPages(
                request = categoryRequest,
                pageSize = pageSize,
                chunk = chunk,
                totalCount = totalCount,
                cacheData = cacheData,
                update = { it: Int ->
                    cacheData.copy(pageLoaded = it)
                }
            )
            if (result.isSuccess) {
                // The stored pageLoadedFromOtherType is the value the category pass returned, not the one
                // fetched above.
                cacheData = cacheData.copy(
                    pageLoaded = 0,
                    type = TypeLoad.FILTER,
                    pageLoadedFromOtherType = result.getOrThrow()
                )
                repository.saveCacheDownloadData(IdentifierForHandleData.CURRENT, cacheData)
            }
            // Returning here means the filter pass never runs after a failed category pass.
            result.exceptionOrNull()?.let { exception ->
                return Result.failure(
                    workDataOf("Category fail" to exception.toString())
                )
            }
        }
        // Runs straight after a successful category pass, because that pass switched
        // cacheData.type to FILTER.
        if (cacheData.type == TypeLoad.FILTER) {
            var result: kotlin.Result<Int> = loadPages(
                request = filterRequest,
                pageSize = pageSize,
                chunk = chunk,
                totalCount = totalCount,
                cacheData = cacheData,
                update = { it: Int ->
                    cacheData.copy(pageLoaded = it)
                }
            )
            if (result.isSuccess) {
                cacheData = cacheData.copy(
                    pageLoaded = 0,
                    type = TypeLoad.CATEGORY,
                    pageLoadedFromOtherType = 0
                )
                // Filters are synced with the requests' seconds stamp before the reset record,
                // type CATEGORY with both counts at zero, is stored for the next run.
                repository.syncFilters(currentTime)
                repository.saveCacheDownloadData(IdentifierForHandleData.CURRENT, cacheData)
            }
            result.exceptionOrNull()?.let { exception ->
                return Result.failure(
                    workDataOf("Category fail" to exception.toString())
                )
            }
        }


        // Also reached when the record's type matches neither branch, so no pass ran.
        return Result.success()
    }

    /**
     * The update lambda reads loadData's cacheData variable when it is called, so update(3) during
     * the filter pass returns the FILTER record with pageLoaded set to 3.
     */
    suspend fun loadPages(
        request: UpdateRequest,
        pageSize: Int,
        chunk: Int,
        totalCount: Int,
        cacheData: CacheDownloadData,
        update: (Int) -> CacheDownloadData
    ): kotlin.Result<Int> {
        return request.loadPages(
            cacheData.pageLoaded,
            pageSize,
            chunk
        ) { loadSize: Int, page: Int ->
            // Persists progress and refreshes the notification after each page
            UpdateCategoriesLoader(this, cacheData, pageSize, totalCount, update)(loadSize, page)
        }.await()
    }

}
