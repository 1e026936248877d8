package data

import app.domain.CategoriesRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Hands the view models the repository of categories, ads and the content of the screens, made
 * on first use.
 */
class CategoriesService : KoinComponent {
    private val categoriesRepository: Lazy<CategoriesRepository> = inject()

    fun repository(): CategoriesRepository = categoriesRepository.value
}
