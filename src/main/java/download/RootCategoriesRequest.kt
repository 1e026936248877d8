package download

import paginator.PageSource
import repository.LoadCategoryRepository

/**
 * Pages of the root categories, the ones the user chooses from.
 */
class RootCategoriesRequest(private val repository: LoadCategoryRepository) : PageSource {
    override suspend fun loadPage(pageIndex: Int, pageSize: Int): Any? =
        repository.loadRootCategories(pageSize, pageIndex)
}
