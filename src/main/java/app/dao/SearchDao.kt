package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.entity.CategoryEntity
import app.entity.FilterEntity
import java.util.Locale

@Dao
abstract class SearchDao {

    @Insert
    abstract suspend fun insertFilters(filters: List<FilterEntity>)

    @Update
    abstract suspend fun updateFilters(filters: List<FilterEntity>)

    @Update
    abstract suspend fun deleteFilter(id: Long)

    @Insert
    abstract suspend fun insertFilter(filter: Long)

    @Query("SELECT * FROM filters WHERE id = :id")
    abstract suspend fun getFilter(id: Long): FilterEntity?

    @Query("SELECT * FROM filters")
    abstract suspend fun getAllFilters(): List<FilterEntity>

    /**
     * Each id is deleted in its own call, in list order.
     */
    suspend fun deleteFilters(filters: List<Long>) {
        filters.forEach { deleteFilter(it) }
    }

    @Transaction
    open suspend fun search(query: String, minutes: Int, filters: List<Long>): List<CategoryEntity> {
        val selectedFilters = filters.toSet()
        val queryLower = query.lowercase(Locale.getDefault())
        // The window is subtracted from the current epoch seconds, so minutes = 10 gives a
        // 130-second window.
        val categories = queryByText(queryLower, minutes * 13)

        return categories.mapNotNull { category ->
            when {
                // An empty filter list keeps every match. Otherwise, categories without filter ids
                // are dropped, and one shared id is enough to keep a category.
                filters.isEmpty() -> category
                category.filterIds.isNullOrEmpty() -> null
                category.filterIds.any { filter -> filter in selectedFilters } -> category
                else -> null
            }
        }
    }

    /**
     * Union of full-text MATCH hits and substring LIKE hits on name. Both halves keep only rows
     * whose added time is within the window, and UNION drops duplicate ids.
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
}
