package data

import app.domain.AboutRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import repository.AppRepository

/**
 * Hands the view models the repository of the about page, made on first use.
 */
class AboutService : AppRepository, KoinComponent {
    val repository: Lazy<AboutRepository> = inject()

    override val api: Lazy<AboutRepository> get() = repository
}
