/*
 * Writes a batch of filter changes into the local store through the repository's searchDao, either
 * inline by awaiting run or as a background job returned by launch.
 */
package app.category.repo

import app.entity.CategoryFilter
import app.entity.FilterValueEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FilterSyncTask(
    private val filters: List<CategoryFilter>,
    private val repository: SearchRepositoryImpl,
    private val deletedFilterIds: List<Long>,
    private val filterValues: List<FilterValueEntity>
) {
    suspend fun run() {
        // Clears the stored values of each incoming filter first, so after the last step only the
        // values listed in filterValues remain for those filters.
        filters.forEach { filter -> repository.searchDao.deleteFilterValues(filter.id)}
        repository.searchDao.insertFilters(filters)
        // Runs after the insert, so an id present in both filters and deletedFilterIds ends up
        // deleted.
        repository.searchDao.deleteFilters(deletedFilterIds)
        repository.searchDao.insertFilterValues(filterValues)
    }

    /**
     * Runs the steps on the IO dispatcher, outliving the reply's callback.
     */
    fun launch(): Job = GlobalScope.launch(Dispatchers.IO) { run() }
}
