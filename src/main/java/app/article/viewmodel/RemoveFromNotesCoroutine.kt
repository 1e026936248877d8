/*
 * Clears an article's note flag by writing false to the repository.
 */
package app.article.viewmodel

suspend fun FavouriteArticlesViewModel.removeFromNotes(articleId: Long) {
    noteFlagService.repository().updateNote(articleId, false)
}
