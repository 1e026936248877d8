package app.domain

import app.library.model.CategoriesFilterModel
import app.library.model.CategoryModel

/**
 * The filters and the search over the stored categories (SearchRepositoryImpl).
 */
interface SearchRepository {
    suspend fun getFilters(): List<CategoriesFilterModel>
    suspend fun searchCategory(query: String?, page: Int, filters: ArrayList<Long>?): List<CategoryModel>

    /**
     * Fetches the filters changed since the last time from the server into the database.
     */
    suspend fun loadFilters()

    // The names the screens use.
    suspend fun filters() = getFilters()
    suspend fun reset() = loadFilters()
}
