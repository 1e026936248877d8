package app.article.viewmodel

/**
 * Sets the note flag to false; the caller's context picks the thread.
 */
suspend fun FavouriteArticlesViewModel.RemoveFromNotesCoroutine(articleId: Long) {
    noteRepository.repository().updateNote(articleId, false)
}
