package app.repository

import app.domain.UpdateIntervalRepository

/**
 * Hands the start-up receiver the update schedule.
 */
class DatabaseSettingsRepository(val updateIntervalRepository: UpdateIntervalRepository)
