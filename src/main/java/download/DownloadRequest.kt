package download

import com.dravavel.domain.state.TypeLoad
import paginator.PageSource
import repository.LoadCategoryRepository

/**
 * Pages of the categories chosen for download (type CATEGORY), or of those of the chosen filters
 * (FILTER); time is the stamp they are stored with.
 */
class DownloadRequest(
    private val time: Long,
    private val repository: LoadCategoryRepository,
    private val type: TypeLoad,
) : PageSource {
    override suspend fun loadPage(pageIndex: Int, pageSize: Int): Any? =
        if (type == TypeLoad.CATEGORY) repository.loadDownloadCategories(pageSize, pageIndex, time)
        else repository.loadDownloadFilteredCategories(pageSize, pageIndex, time)
}
