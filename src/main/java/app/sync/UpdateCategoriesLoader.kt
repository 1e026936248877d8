/*
 * Reports progress for one page to the worker's notification, then loads that page and saves it to
 * the cache under the current identifier.
 */
package app.sync

import com.dravavel.domain.state.CacheDownloadData
import com.dravavel.domain.state.IdentifierForHandleData
import com.alralio.explore.R
import com.alralio.explore.worker.UpdateDataWorker

class UpdateCategoriesLoader(
    private val worker: UpdateDataWorker,
    private val data: CacheDownloadData,
    private val pageSize: Int,
    private val totalCount: Int,
    private val pageLoader: (Int) -> CacheDownloadData
) {
    suspend operator fun invoke(loadSize: Int, page: Int) {
        // Pages loaded earlier by the other type count toward progress; for example, 1 earlier
        // page plus page 4, at 20 per page, gives 100.
        val totalCountNow = (data.pageLoadedFromOtherType + page) * pageSize
        if (totalCountNow < totalCount) {
            worker.updateNotification(totalCountNow, totalCount, R.string.prepare)
        } else {
            // Caps progress at the total, so 100 against a total of 90 shows 90 of 90.
            worker.updateNotification(totalCount, totalCount, R.string.prepare)
        }
        val data = pageLoader(page)
        worker.repository.value.saveCacheDownloadData(IdentifierForHandleData.CURRENT, data)
    }
}
