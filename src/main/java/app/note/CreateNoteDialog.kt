package app.note

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.notes.viewmodel.NotesViewModel
import com.alralio.explore.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Writes the note of an article (CATEGORY_ID): a new note under the article's title
 * (CATEGORY_TITLE), or, when NOTE holds the note kept now, a change to that note.
 */
class CreateNoteDialog : DialogFragment() {

    // The activity's instance, so the save still runs after this dialog is gone.
    private val notesViewModel by activityViewModel<NotesViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arguments = requireArguments()
        val articleId = arguments.getLong(CATEGORY_ID)
        val keptNote = arguments.getString(NOTE)
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_note, null)
        val noteText = view.findViewById<EditText>(R.id.etNote)
        if (savedInstanceState == null) {
            noteText.setText(keptNote)
        }
        val title = if (keptNote == null) R.string.note_dialog_create_title else R.string.note_dialog_edit_title
        return AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setView(view)
            .setPositiveButton(R.string.note_dialog_save) { _, _ ->
                val text = noteText.text.toString()
                if (keptNote == null) {
                    notesViewModel.createNote(articleId, arguments.getString(CATEGORY_TITLE).orEmpty(), text)
                } else {
                    // Blank text takes the note away (NotesRepository.editNote).
                    notesViewModel.editNote(articleId, text)
                }
            }
            .setNegativeButton(R.string.note_dialog_cancel, null)
            .create()
    }

    companion object {
        const val CATEGORY_ID = "CreateNoteDialog.CATEGORY_ID"
        const val CATEGORY_TITLE = "CreateNoteDialog.CATEGORY_TITLE"
        const val NOTE = "CreateNoteDialog.NOTE"
    }
}
