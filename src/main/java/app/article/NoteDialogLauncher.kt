/*
 * Opens a note dialog for the article the fragment's view model currently holds, as a function
 * object that takes whether a note already exists. The flag picks either an edit dialog tagged
 * "edit_note" or a create dialog tagged "create_note", and each gets the article id in its
 * arguments.
 */
package app.article

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.note.CreateNoteDialog
import app.note.EditNoteDialog
import com.alralio.explore.MainActivity

class NoteDialogLauncher(private val fragment: ArticleFragment) : (Boolean) -> Unit {
    override fun invoke(isNoteExist: Boolean) {
        // With no current article, nothing is shown.
        val article = fragment.articleViewModel.currentArticle ?: return
        val categoryId = article.id
        val dialogFragment: DialogFragment
        val dialogName: String
        if (isNoteExist) {
            dialogName = "edit_note"
            dialogFragment = EditNoteDialog()
                .apply {
                    arguments = Bundle().apply {
                        categoryId?.let {
                            putLong("CreateNoteDialog.CATEGORY_ID", it)
                        }
                    }
                }

        } else {
            dialogName = "create_note"
            dialogFragment = CreateNoteDialog()
                .apply {
                    arguments = Bundle().apply {
                        categoryId?.let {
                            putLong("CreateNoteDialog.CATEGORY_ID", it)
                        }

                        // Only the create dialog also receives the article title.
                        putString(
                            "CreateNoteDialog.CATEGORY_TITLE",
                            article.title
                        )
                    }
                }
        }

        // The fragment must be attached to a MainActivity, or this cast throws.
        dialogFragment.show(
            (fragment.activity as MainActivity).supportFragmentManager,
            dialogName
        )
    }
}
