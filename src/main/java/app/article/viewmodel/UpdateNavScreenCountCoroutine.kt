package app.article.viewmodel

/**
 * No dispatcher is chosen here; the caller's coroutine context decides the thread.
 */
suspend fun ArticleViewModel.UpdateNavScreenCountCoroutine(resourceId: Long) {
    ratingRepository.repository().updateNavScreenCount(resourceId)
}
