package repository

import com.dravavel.domain.state.CacheDownloadData
import com.dravavel.domain.state.IdentifierForHandleData

/**
 * The name the workers give the category loading repository.
 */
interface CategoriesRepository : FilterRepository {
    // The names the workers use.
    suspend fun countPages(id: IdentifierForHandleData) = countCategories(id)
    suspend fun fetchPageCount(id: IdentifierForHandleData) = countCategories(id)
    fun getCacheData(id: IdentifierForHandleData) = getCacheDownloadData(id)
    fun saveCacheData(id: IdentifierForHandleData, data: CacheDownloadData) = saveCacheDownloadData(id, data)
    suspend fun deleteOlderThan(time: Long) = syncFilters(time)
}
