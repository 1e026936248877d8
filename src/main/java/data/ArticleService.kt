package data

import app.domain.ArticleRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Hands the view models the repository of articles, favourites and the note flag, made on first use.
 */
class ArticleService : KoinComponent {
    private val articleRepository: Lazy<ArticleRepository> = inject()

    fun repository(): ArticleRepository = articleRepository.value
}
