package app.article

import android.os.Bundle
import app.article.viewmodel.getNote
import app.note.CreateNoteDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ArticleFragment.showEditNoteDialog(categoryId: Long) {
    val articleViewModel = articleViewModel
    // The note lookup runs on the IO dispatcher, while the dialog is shown from the caller's
    // context.
    // With no note kept for the article there is nothing to edit, and no dialog is shown.
    val note = withContext(Dispatchers.IO) {
        getNote(articleViewModel, categoryId)
    } ?: return
    // With no attached activity, no dialog is shown.
    activity?.supportFragmentManager?.let { fragmentManager ->
        CreateNoteDialog().apply {
            arguments = Bundle().apply {
                putLong("CreateNoteDialog.CATEGORY_ID", categoryId)
                putString("CreateNoteDialog.NOTE", note.note)
            }
        }.show(fragmentManager, "edit_note")
    }
}
