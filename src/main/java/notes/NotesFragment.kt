/*
 * Shows the notes list and routes each row's actions: a tap opens the article, edit opens the edit
 * dialog, and delete goes to the shared view model. onViewCreated wires the adapter callbacks and
 * the observer, then asks for the notes. Every later change posted to the notes LiveData redraws
 * the list.
 */
package notes

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.article.ArticleFragment
import app.library.model.Note
import app.notes.NoteAdapter
import app.notes.viewmodel.NotesViewModel
import app.ui.UiHelpers
import app.util.ViewUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alralio.explore.R
import com.alralio.explore.databinding.FragmentNotesBinding
import app.note.CreateNoteDialog
import app.note.EditNoteDialog
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * The notes screen: every note with its article's title. A note opens its article, is edited in the
 * note dialog or deleted; with no notes the empty text shows.
 */
class NotesFragment : Fragment(R.layout.fragment_notes) {

    private val binding by viewBinding(FragmentNotesBinding::bind)

    // The activity's instance, the one the note dialogs change notes through.
    private val notesViewModel by activityViewModel<NotesViewModel>()

    /**
     * Created with the fragment rather than with its view, so the same adapter is attached to the
     * new RecyclerView each time the view is recreated.
     */
    private val adapter = NoteAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        UiHelpers.setTitle(this, getString(R.string.nav_notes))
        binding.rvNotes.adapter = adapter
        adapter.onNoteClick = { articleId -> openArticle(articleId) }
        adapter.onNoteEdit = { articleId -> editNote(articleId) }
        adapter.onNoteDelete = { articleId -> notesViewModel.removeNote(articleId) }
        // A null list counts as empty, which shows the empty text.
        notesViewModel.notes.observe(viewLifecycleOwner) { notes -> showNotes(notes.orEmpty()) }
        notesViewModel.loadNotes()
    }

    /**
     * Exactly one of the list and the empty text is visible: zero notes hides the list and shows
     * the text, while one or more notes does the reverse.
     */
    private fun showNotes(notes: List<Note>) {
        adapter.submit(notes)
        binding.rvNotes.isVisible = notes.isNotEmpty()
        binding.tvNothingFound.isVisible = notes.isEmpty()
    }

    private fun openArticle(articleId: Long) {
        val args = Bundle()
        args.putLong("article_id", articleId)
        ViewUtils.replaceFragmentWithAnimation(this, ArticleFragment(), args, false, false, 248)
    }

    private fun editNote(articleId: Long) {
        val dialog = EditNoteDialog()
        val args = Bundle()
        args.putLong(CreateNoteDialog.CATEGORY_ID, articleId)
        dialog.arguments = args
        dialog.show(childFragmentManager, "edit_note")
    }
}
