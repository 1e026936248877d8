package app.category.repo

import app.dao.SyncApi

// The names LoadCategoryRepositoryImpl gives the settings DAO's members.

/** The time of the last update: the "after" of the next one. */
internal fun SyncApi.getCurrentCategoryId() = getLastFullSyncTime()

internal suspend fun SyncApi.saveSelection(id: Long, filters: String, categories: String) = saveSyncState(id, filters, categories)

internal suspend fun SyncApi.isRatingEnabled() = fetchServerState()

internal suspend fun SyncApi.getEntry(id: Long) = fetchChangeSet(id)
