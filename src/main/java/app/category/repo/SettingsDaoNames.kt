package app.category.repo

import app.dao.SettingsDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The names LoadCategoryRepositoryImpl gives the settings DAO's members.

/** The time of the last update: the "after" of the next one (a blocking read, so off the main thread). */
internal suspend fun SettingsDao.getCurrentCategoryId() = withContext(Dispatchers.IO) { getLastUpdateTime() }

internal suspend fun SettingsDao.saveSelection(id: Long, filters: String, categories: String) = saveSettingData(id, filters, categories)

internal suspend fun SettingsDao.isRatingEnabled() = getRatingEnabled()

internal suspend fun SettingsDao.getEntry(id: Long) = getSettingData(id)
