package app.dao

import app.entity.CategoryFilterEntry
import app.entity.RatingSettingsEntity
import app.util.ViewUtils
import com.dravavel.domain.state.IdentifierForHandleData

interface SyncApi {

    fun getSyncVersion(): Int
    suspend fun applyChanges(set: CategoryFilterEntry)
    suspend fun fetchChangeSet(id: Long): CategoryFilterEntry?
    fun getLastSyncTime(): Long?
    fun setLastSyncTime(time: Long)
    fun getLastChangeTime(): Long?
    fun setLastChangeTime(time: Long)
    fun getLastFullSyncTime(): Long?
    fun setDeleteTime(time: Long)
    suspend fun saveSyncState(version: Long, content: String, rootIds: String)
    suspend fun fetchPendingChanges()
    suspend fun fetchServerState(): Boolean?
    suspend fun uploadLocalChanges(changes: RatingSettingsEntity)

    object Synchronizer {
        // Folds the pending DELETE and DOWNLOAD change sets into the CURRENT one and stores the result.
        @JvmStatic
        suspend fun synchronize(dao: SettingsDaoImpl) {
            val deleted = dao.fetchChangeSet(IdentifierForHandleData.DELETE.id)
            val added = dao.fetchChangeSet(IdentifierForHandleData.DOWNLOAD.id)
            var base = dao.fetchChangeSet(IdentifierForHandleData.CURRENT.id)
            // A missing CURRENT set counts as empty, so the first run stores only the downloaded
            // ids.
            if (base == null) {
                base = CategoryFilterEntry(IdentifierForHandleData.CURRENT.id, emptyList(), emptyList())
            }
            val aggregated = base.filters.toMutableList()
            val filters = base.categories.toMutableList()

            // With neither pending set stored, nothing is written and CURRENT keeps its saved
            // value.
            if (deleted != null || added != null) {
                if (deleted != null) {
                    // Deletions are removed before downloads are added, so an id in both sets
                    // stays; addAll keeps repeats.
                    aggregated.removeAll(deleted.filters)
                    filters.removeAll(deleted.categories)
                    dao.applyChanges(deleted)
                }
                if (added != null) {
                    aggregated.addAll(added.filters)
                    filters.addAll(added.categories)
                    dao.applyChanges(added)
                }

                dao.saveSyncState(IdentifierForHandleData.CURRENT.id, ViewUtils.joinWithCommas(aggregated), ViewUtils.joinWithCommas(filters))
            }
        }
    }
}
