/*
 * Declares the settings store: update times for data, filters and the about page, the schedule
 * type, rating settings, and saved selections of filter and category ids kept in rows under
 * IdentifierForHandleData ids. Synchronizer reads the DELETE, DOWNLOAD and CURRENT rows through a
 * SettingsDaoImpl and writes CURRENT back.
 */
package app.dao

import app.entity.CategoryFilterEntry
import app.entity.RatingSettingsEntity
import app.util.ViewUtils
import com.dravavel.domain.state.IdentifierForHandleData

interface SettingsDao {

    fun getScheduleType(): Int
    suspend fun deleteSettingData(set: CategoryFilterEntry)
    suspend fun getSettingData(id: Long): CategoryFilterEntry?
    fun getAboutLastUpdateTime(): Long?
    fun setAboutLastUpdateTime(time: Long)
    fun getFiltersLastUpdateTime(): Long?
    fun setLastUpdateTime(time: Long)
    fun getLastUpdateTime(): Long?
    fun setFiltersLastUpdateTime(time: Long)
    suspend fun saveSettingData(id: Long, filters: String, categories: String)
    suspend fun applyPendingSettingData()
    suspend fun getRatingEnabled(): Boolean?
    suspend fun saveRatingSettings(settings: RatingSettingsEntity)

    object Synchronizer {
        // Folds the pending DELETE and DOWNLOAD change sets into the CURRENT one and stores the result.
        @JvmStatic
        suspend fun synchronize(dao: SettingsDaoImpl) {
            val deleted = dao.getSettingData(IdentifierForHandleData.DELETE.id)
            val added = dao.getSettingData(IdentifierForHandleData.DOWNLOAD.id)
            var base = dao.getSettingData(IdentifierForHandleData.CURRENT.id)
            // Without a CURRENT row the merge starts from empty lists, so a lone DOWNLOAD set
            // becomes the whole selection.
            if (base == null) {
                base = CategoryFilterEntry(IdentifierForHandleData.CURRENT.id, emptyList(), emptyList())
            }
            val filters = base.filters.toMutableList()
            val categories = base.categories.toMutableList()

            // With neither pending row nothing is written, and CURRENT is left as it was, or
            // absent.
            if (deleted != null || added != null) {
                if (deleted != null) {
                    // Deletions are applied before additions, so an id in both sets is kept:
                    // filters [1,2] with DELETE [2] and DOWNLOAD [2,3] give [1,2,3].
                    filters.removeAll(deleted.filters)
                    categories.removeAll(deleted.categories)
                    dao.deleteSettingData(deleted)
                }
                if (added != null) {
                    // addAll does not skip ids that are already present, so an id in both CURRENT
                    // and DOWNLOAD is stored twice.
                    filters.addAll(added.filters)
                    categories.addAll(added.categories)
                    dao.deleteSettingData(added)
                }

                dao.saveSettingData(IdentifierForHandleData.CURRENT.id, ViewUtils.joinWithCommas(filters), ViewUtils.joinWithCommas(categories))
            }
        }
    }
}
