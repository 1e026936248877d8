/*
 * Room data access for category search: it stores and removes filters, finds categories by text
 * among recent additions, and keeps only those tagged with chosen filter ids. search wraps
 * searchAndFilter in a Room transaction, and searchAndFilter calls queryByText before it filters
 * in memory.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.entity.CategoryEntity
import app.entity.CategoryFilter
import app.entity.FilterValueEntity
import java.util.Locale

@Dao
abstract class SearchDao {

    @Insert
    abstract suspend fun insertFilters(filters: List<CategoryFilter>)

    @Update
    abstract suspend fun insertFilterValues(values: List<FilterValueEntity>)

    @Update
    abstract suspend fun deleteFilter(id: Long)

    @Insert
    abstract suspend fun deleteFilterValues(filterId: Long)

    @Query("SELECT * FROM filters WHERE id = :id")
    abstract suspend fun getFilterValues(id: Long): List<FilterValueEntity>

    @Query("SELECT * FROM filters")
    abstract suspend fun getAllFilters(): List<CategoryFilter>

    suspend fun deleteFilters(filters: List<Long>) {
        // Each filter is removed by its own call, with no shared transaction; an empty list does
        // nothing.
        filters.forEach { deleteFilter(it) }
    }

    @Transaction
    open suspend fun search(query: String, page: Int, filters: List<Long>): List<CategoryEntity> {
        return searchAndFilter(query, page, filters)
    }

    /**
     * A category matches by a full-text MATCH on category_search or by a name substring, and both
     * branches need added to exceed the current Unix time in seconds minus :minutes. UNION removes
     * duplicate ids, but the outer joins return one row per linked filter.
     */
    @Query(
        """
            SELECT * FROM categories c JOIN category_filter cf ON c.id = cf.categoryId JOIN filters f ON cf.filterId = f.id
            WHERE c.id IN (
                SELECT categories.id FROM categories JOIN category_search cs ON cs.categoryId = categories.id WHERE cs.search MATCH :query AND added > strftime('%s','now') - :minutes
                UNION
                SELECT id FROM categories WHERE name LIKE '%' || :query || '%' AND added > strftime('%s','now') - :minutes
            )
            """
    )
    abstract suspend fun queryByText(query: String, minutes: Int): List<CategoryEntity>

    companion object {
        // The body of search, which SearchDaoImpl runs inside its transaction.
        @JvmStatic
        suspend fun SearchDao.searchAndFilter(query: String, page: Int, filters: List<Long>): List<CategoryEntity> {
            val selectedFilters = filters.toSet()
            // The query is lowercased with the device's default locale before it reaches MATCH and
            // LIKE.
            val queryLower = query.lowercase(Locale.getDefault())
            // page counts from 0: a page holds 13 matches, so page 2 starts at the 27th.
            val categories = queryByText(queryLower, page * 13)

            // With filters [3, 5], a category tagged [5, 9] is kept and one tagged [9] or untagged
            // is dropped; an empty filter list keeps every category.
            return categories.mapNotNull { category ->
                when {
                    filters.isEmpty() -> category
                    category.filters.isNullOrEmpty() -> null
                    category.filters.any { filter -> filter in selectedFilters } -> category
                    else -> null
                }
            }
        }
    }
}
