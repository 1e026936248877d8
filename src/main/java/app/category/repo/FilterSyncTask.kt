package app.category.repo

import app.db.entity.CategoryFilter
import app.db.entity.FilterValueEntity

class FilterSyncTask(
    private val filters: List<CategoryFilter>,
    private val repository: SearchRepositoryImpl,
    private val categoryIds: List<Long>,
    private val filterValues: List<FilterValueEntity>
) {
    /**
     * The steps run in this order, each one awaited. A failure midway leaves the earlier steps
     * applied.
     */
    suspend fun run() {
        filters.forEach { f -> repository.searchApi.insertFilter(f.id)}
        repository.searchApi.insertFilters(filters)
        repository.searchApi.deleteFilters(categoryIds)
        repository.searchApi.updateFilters(filterValues)
    }
}
