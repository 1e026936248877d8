/*
 * Robolectric tests of the notes screen under the WholeApp rule. Each test starts with
 * startWithNotes, which downloads categories, saves the given notes through the NotesRepository
 * from Koin's global context, starts MainActivity and opens the notes screen from the drawer. The
 * tests then act on rows found by row and check three things: the window's texts, the repository
 * as notes reads it back and, for deletion, ArticleDao.
 */
package notes

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.article.ArticleFragment
import app.dao.ArticleDao
import app.domain.NotesRepository
import com.alralio.explore.LaunchApp.Companion.idleUntil
import com.alralio.explore.LaunchApp.Companion.texts
import com.alralio.explore.MainActivity
import com.alralio.explore.R
import com.alralio.explore.WholeApp
import com.alralio.explore.WholeApp.Companion.screen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The notes screen: its list, opening a note's article, editing and deleting a note, and the empty list. */
@RunWith(RobolectricTestRunner::class)
class NotesFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    @get:Rule
    val wholeApp = WholeApp()

    /**
     * Reads all saved notes as (categoryId, note) pairs in the repository's order; the block runs
     * on Dispatchers.IO while the test thread waits for it.
     */
    private fun notes() = runBlocking(Dispatchers.IO) { GlobalContext.get().get<NotesRepository>().getNotes().map { it.categoryId to it.note } }

    /** The loaded data with these notes kept on articles (id to note, as the note dialog keeps them). */
    private fun startWithNotes(vararg kept: Pair<Long, String>): MainActivity {
        wholeApp.downloadCategories()
        // Titles for the only two article ids the tests use; getValue throws for any other id, so
        // startWithNotes(113L to "x") fails here rather than saving a note without a title.
        val titles = mapOf(111L to "Pine trail", 112L to "Birch grove")
        // Notes are saved before startApp, so the notes screen finds them on its first load.
        runBlocking(Dispatchers.IO) { kept.forEach { (id, note) -> GlobalContext.get().get<NotesRepository>().saveNote(id, note, titles.getValue(id)) } }
        val main = wholeApp.startApp()
        main.binding.navView.menu.performIdentifierAction(R.id.nav_item_notes, 0)
        // The idleUntil result is asserted, so a notes screen that never appears fails here and
        // not in a later lookup.
        assertTrue(idleUntil { main.screen() is NotesFragment })
        return main
    }

    /**
     * View of whichever screen is shown now; requireView throws if that screen has no view yet.
     */
    private fun MainActivity.notesView() = screen()!!.requireView()

    /** The row of the list that shows this note. */
    private fun MainActivity.row(note: String): View {
        val list = notesView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvNotes)
        // Only the rows the list has laid out are searched, which is enough for the one or two
        // notes these tests keep.
        assertTrue(idleUntil { (0 until list.childCount).any { list.getChildAt(it).findViewById<TextView>(R.id.tvNoteText).text == note } })
        return (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tvNoteText).text == note }
    }

    @Test
    fun listsTheNotesKeptThroughTheStartWithTheirArticlesAndOpensOnesArticle() {
        val main = startWithNotes(111L to "Take the left fork", 112L to "Bring water")
        assertTrue(idleUntil { texts(main.window.decorView).containsAll(listOf("Pine trail", "Take the left fork", "Birch grove", "Bring water")) })
        assertEquals(View.GONE, main.notesView().findViewById<View>(R.id.tvNothingFound).visibility)

        main.row("Bring water").performClick()
        assertTrue(idleUntil { main.screen() is ArticleFragment })
        // The article opened is the one the clicked note was saved on.
        assertEquals(112L, main.screen()!!.requireArguments().getLong("article_id"))
    }

    @Test
    fun editShowsTheNoteInItsDialogAndSavesTheChangeToTheListAndTheDatabase() {
        val main = startWithNotes(111L to "Take the left fork")
        val notesScreen = main.screen()!!
        main.row("Take the left fork").findViewById<View>(R.id.btnEditNote).performClick()
        assertTrue(idleUntil { notesScreen.childFragmentManager.findFragmentByTag("edit_note") != null })
        // The dialog is a DialogFragment tagged edit_note in the notes screen's child fragment
        // manager; casting its dialog to AlertDialog gives access to the note field and the
        // positive button.
        val dialog = (notesScreen.childFragmentManager.findFragmentByTag("edit_note") as DialogFragment).requireDialog() as AlertDialog
        val text = dialog.findViewById<EditText>(R.id.etNote)!!
        assertTrue(idleUntil { text.text.toString() == "Take the left fork" })

        text.setText("Take the right fork")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(idleUntil { "Take the right fork" in texts(main.window.decorView) })
        assertFalse("Take the left fork" in texts(main.window.decorView))
        // Saving replaces the note on article 111 rather than adding a second one.
        assertEquals(listOf(111L to "Take the right fork"), notes())
    }

    @Test
    fun deleteTakesTheNoteOffTheListTheDatabaseAndItsArticle() {
        val main = startWithNotes(111L to "Take the left fork", 112L to "Bring water")
        val articles = GlobalContext.get().get<ArticleDao>()
        // Saving the note marked article 111, so the false check after deletion shows that the
        // mark is removed.
        assertTrue(runBlocking(Dispatchers.IO) { articles.hasNote(111) })
        main.row("Take the left fork").findViewById<View>(R.id.btnDeleteNote).performClick()
        assertTrue(idleUntil { "Take the left fork" !in texts(main.window.decorView) })
        assertTrue("Bring water" in texts(main.window.decorView))
        assertEquals(listOf(112L to "Bring water"), notes())
        assertFalse(runBlocking(Dispatchers.IO) { articles.hasNote(111) })
    }

    @Test
    fun withoutNotesTheEmptyTextShows() {
        val main = startWithNotes()
        assertTrue(idleUntil { main.notesView().findViewById<View>(R.id.tvNothingFound).visibility == View.VISIBLE })
        assertTrue(app.getString(R.string.notes_empty) in texts(main.window.decorView))
        assertEquals(View.GONE, main.notesView().findViewById<View>(R.id.rvNotes).visibility)
    }
}
