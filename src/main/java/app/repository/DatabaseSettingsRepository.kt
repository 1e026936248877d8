package app.repository

import app.domain.UserTypeRepository

/**
 * Hands the start-up receiver the update schedule.
 */
class DatabaseSettingsRepository(val settingsDao: UserTypeRepository)
