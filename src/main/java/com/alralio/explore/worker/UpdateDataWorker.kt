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

class UpdateDataWorker(
    context: Context,
    workerParams: WorkerParameters,
) : CategoryNotificationWorker(
    context,
    workerParams
), KoinComponent {

    val repository: Lazy<CategoriesRepository> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<CategoriesRepository>() }
    val workName = context.getString(R.string.update)

    override fun getNotificationTitle(): String = workName

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        showNotificationAndUpdate(R.string.prepare)
        loadData(
            5,
            20
        )
    }

    suspend fun loadData(
        size: Int,
        firstPage: Int,
    ): Result {
        // Seconds, not milliseconds (12345 ms gives 12). Both repositories share this stamp, and
        // the same value bounds the syncFilters call below.
        val timeTmd = System.currentTimeMillis() / 1000
        val repository = repository.value
        val categoryRepo = UpdateRequest(timeTmd, repository, TypeLoad.CATEGORY)
        val filterRepo = UpdateRequest(timeTmd, repository, TypeLoad.FILTER)
        val pageCount = repository.countCategories(IdentifierForHandleData.CURRENT)
        updateNotification(0, pageCount, R.string.prepare)
        var cacheData = CacheDownloadData.default()
        // cacheData starts from its default here, so the phase to run depends on the default type.
        // A successful category pass switches it to FILTER, so the filter block runs in the same
        // call.
        if (cacheData.type == TypeLoad.CATEGORY) {
            var result: kotlin.Result<Int> = loadPages(
                aboutRepository = categoryRepo,
                firsPage = firstPage,
                size = size,
                pageCount = pageCount,
                cacheData = cacheData,
                update = { it: Int ->
                    cacheData.copy(pageLoaded = it)
                }
            )
            if (result.isSuccess) {
                // The stored pageCount is the value the category pass returned, not the one
                // fetched above.
                cacheData = cacheData.copy(
                    pageLoaded = 0,
                    type = TypeLoad.FILTER,
                    pageLoadedFromOtherType = result.getOrThrow()
                )
                repository.saveCacheDownloadData(IdentifierForHandleData.CURRENT, cacheData)
            }
            // A failed category pass returns before the filter pass starts.
            result.exceptionOrNull()?.let { exception ->
                return Result.failure(
                    workDataOf("Category fail" to exception.toString())
                )
            }
        }
        if (cacheData.type == TypeLoad.FILTER) {
            var result: kotlin.Result<Int> = loadPages(
                aboutRepository = filterRepo,
                firsPage = firstPage,
                size = size,
                pageCount = pageCount,
                cacheData = cacheData,
                update = { it: Int ->
                    cacheData.copy(pageLoaded = it)
                }
            )
            if (result.isSuccess) {
                // Resets to CATEGORY and page 0, so the next run starts from the beginning.
                cacheData = cacheData.copy(
                    pageLoaded = 0,
                    type = TypeLoad.CATEGORY,
                    pageLoadedFromOtherType = 0
                )
                // Older rows are removed only after both passes succeed, so a failure at any point
                // leaves the previous data in place.
                repository.syncFilters(timeTmd)
                repository.saveCacheDownloadData(IdentifierForHandleData.CURRENT, cacheData)
            }
            result.exceptionOrNull()?.let { exception ->
                return Result.failure(
                    workDataOf("Category fail" to exception.toString())
                )
            }
        }


        return Result.success()
    }

    suspend fun loadPages(
        aboutRepository: UpdateRequest,
        firsPage: Int,
        size: Int,
        pageCount: Int,
        cacheData: CacheDownloadData,
        update: (Int) -> CacheDownloadData
    ): kotlin.Result<Int> {
        // Resumes from cacheData.pageLoaded rather than from zero.
        return aboutRepository.loadPages(
            cacheData.pageLoaded,
            firsPage,
            size
        ) { loadSize: Int, page: Int ->
            // Persists progress and refreshes the notification after each page
            UpdateCategoriesLoader(this, cacheData, firsPage, pageCount, update)(loadSize, page)
        }.await()
    }

}
