package app.note

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import app.library.model.Note
import app.notes.viewmodel.NotesViewModel
import com.alralio.explore.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Changes the kept note of an article (CreateNoteDialog.CATEGORY_ID). The text shows once it is
 * loaded; saving it blank takes the note away (NotesRepository.editNote).
 */
class EditNoteDialog : DialogFragment() {

    // The activity's instance, so the save still runs after this dialog is gone.
    private val notesViewModel by activityViewModel<NotesViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val articleId = requireArguments().getLong(CreateNoteDialog.CATEGORY_ID)
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_note, null)
        val noteText = view.findViewById<EditText>(R.id.etNote)
        if (savedInstanceState == null) {
            val keptNote = MutableLiveData<Note>()
            keptNote.observe(this) { note -> noteText.setText(note?.note) }
            notesViewModel.getNote(articleId, keptNote)
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.note_dialog_edit_title)
            .setView(view)
            .setPositiveButton(R.string.note_dialog_save) { _, _ ->
                notesViewModel.editNote(articleId, noteText.text.toString())
            }
            .setNegativeButton(R.string.note_dialog_cancel, null)
            .create()
    }
}
