package app.domain

import app.library.model.UpdateInterval

/**
 * How often the background update runs (UpdateIntervalResolver).
 */
interface UpdateIntervalRepository {
    fun getCurrentInterval(): UpdateInterval
}
