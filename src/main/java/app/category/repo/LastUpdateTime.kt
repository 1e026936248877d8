package app.category.repo

import app.dao.SettingsDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The time of the last update: the "after" of the next one (a blocking read, so off the main thread). */
internal suspend fun SettingsDao.loadLastUpdateTime() = withContext(Dispatchers.IO) { getLastUpdateTime() }
