package repository

import app.library.model.SettingDataModel
import com.dravavel.domain.state.CacheDownloadData
import com.dravavel.domain.state.IdentifierForHandleData
import com.dravavel.domain.state.UpdateCategoryInfo

/**
 * Loads the chosen categories, and those of the chosen filters, from the server into the database
 * (LoadCategoryRepositoryImpl). Each load* call fetches one page and returns the ids in it; an
 * empty page is the end.
 */
interface LoadCategoryRepository {
    suspend fun loadCurrentCategories(limit: Int, page: Int, parentId: Long): List<Long>
    suspend fun loadDownloadCategories(limit: Int, page: Int, parentId: Long): List<Long>
    suspend fun loadDownloadFilteredCategories(limit: Int, page: Int, parentId: Long): List<Long>
    suspend fun loadCurrentFilteredCategories(limit: Int, page: Int, parentId: Long): List<Long>
    suspend fun loadRootCategories(limit: Int, page: Int): List<Long>
    suspend fun updateSelectedIdsForDownload(add: UpdateCategoryInfo.Add, remove: UpdateCategoryInfo.Remove)
    suspend fun countCategories(data: IdentifierForHandleData): Int
    suspend fun getCurrentIds(): SettingDataModel?
    suspend fun deleteUnnecessaryCategoriesIfNeed()
    suspend fun clearCategories()
    suspend fun deleteCategory(id: Long)
    fun saveCacheDownloadData(typeLoad: IdentifierForHandleData, data: CacheDownloadData)
    fun getCacheDownloadData(typeLoad: IdentifierForHandleData): CacheDownloadData

    /**
     * After a whole download: the chosen and the dropped ids join the current ones.
     */
    suspend fun clearFilters()

    /**
     * After a whole download or update: time is the stamp its categories were stored with, the
     * "after" of the next update.
     */
    suspend fun syncFilters(time: Long)

    /** The chosen ids, none when nothing is chosen yet. */
    suspend fun settings() = getCurrentIds() ?: SettingDataModel()
}
