package app.category.repo

import app.dao.SyncApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The names LoadCategoryRepositoryImpl gives the settings DAO's members.

/** The time of the last update: the "after" of the next one (a blocking read, so off the main thread). */
internal suspend fun SyncApi.getLastUpdateTime() = withContext(Dispatchers.IO) { getLastFullSyncTime() }

internal suspend fun SyncApi.saveSelection(id: Long, filters: String, categories: String) = saveSyncState(id, filters, categories)

internal suspend fun SyncApi.isRatingEnabled() = fetchServerState()

internal suspend fun SyncApi.getEntry(id: Long) = fetchChangeSet(id)
