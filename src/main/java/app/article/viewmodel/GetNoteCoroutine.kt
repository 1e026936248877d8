/*
 * Reads an article's note straight from the notes DAO and converts it to Note on the main
 * dispatcher, returning null when none exists.
 */
package app.article.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.library.model.Note

/** Get note of the article. */
internal suspend fun getNote(viewModel: ArticleViewModel, articleId: Long): Note? {
    val article =
        viewModel.notesService.dao.value.getNote(articleId)

    return withContext(Dispatchers.Main) {
        article?.let { Note.from(it) }
    }
}
