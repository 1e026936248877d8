package update

import com.dravavel.domain.state.TypeLoad
import paginator.PageSource
import repository.LoadCategoryRepository

/**
 * Pages of the current categories (type CATEGORY), or of those of the current filters (FILTER),
 * changed since the last update; time is the stamp they are stored with.
 */
class UpdateRequest(
    private val time: Long,
    private val repository: LoadCategoryRepository,
    private val type: TypeLoad,
) : PageSource {
    override suspend fun loadPage(pageIndex: Int, pageSize: Int): Any? =
        if (type == TypeLoad.CATEGORY) repository.loadCurrentCategories(pageSize, pageIndex, time)
        else repository.loadCurrentFilteredCategories(pageSize, pageIndex, time)
}
