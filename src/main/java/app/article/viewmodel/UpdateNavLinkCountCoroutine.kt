package app.article.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * No dispatcher is chosen here; the caller's coroutine context decides the thread.
 */
suspend fun ArticleViewModel.updateNavLinkCount(resourceId: Long) {
    statisticService.repository().updateNavLinkCount(resourceId)
}

/**
 * The block the article's web client launches for a tapped link; completion is the slot the caller
 * fills with null.
 */
class UpdateNavLinkCountCoroutine(
    private val viewModel: ArticleViewModel,
    private val resourceId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateNavLinkCount(resourceId)
    }
}
