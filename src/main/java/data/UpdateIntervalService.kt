package data

import app.domain.UpdateIntervalRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Hands the view models the repository of the update schedule, made on first use.
 */
class UpdateIntervalService : KoinComponent {
    val repository: Lazy<UpdateIntervalRepository> = inject()
}
