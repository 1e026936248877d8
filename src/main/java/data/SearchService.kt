package data

import app.domain.SearchRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Hands the view models the repository of filters and search, made on first use.
 */
class SearchService : KoinComponent {
    val repository: Lazy<SearchRepository> = inject()
}
