package app.categories

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import app.article.ArticleFragment
import com.alralio.explore.LaunchApp.Companion.idleUntil
import com.alralio.explore.LaunchApp.Companion.texts
import com.alralio.explore.MainActivity
import com.alralio.explore.R
import com.alralio.explore.WholeApp
import com.alralio.explore.WholeApp.Companion.screen
import com.alralio.explore.model.Category
import com.dravavel.data.room.Database
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The search: the toolbar's search button and field, the results screen (SearchResultsFragment) and the
 * filter chips, over the categories and articles loaded from the content server's stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @get:Rule
    val wholeApp = WholeApp()

    private lateinit var main: MainActivity
    private val toolbar get() = main.binding.mainFragmentContainer.toolbarMain
    private val chips get() = main.binding.mainFragmentContainer.rvFilters
    private val results get() = main.screen() as SearchResultsFragment

    /** Starts the app on the loaded data and presses the search button. */
    private fun openSearch() {
        if (!::main.isInitialized) main = wholeApp.startApp()
        toolbar.binding.ibSearch.performClick()
        assertTrue(idleUntil { (main.screen() as? SearchResultsFragment)?.view != null })
    }

    private fun type(text: String) = toolbar.binding.etSearch.setText(text)

    /** The titles of the results the screen lists, down to its end (none while the list is hidden). */
    private fun shown(): List<String> {
        val list = results.binding.rvMainCategories
        if (!list.isShown) return emptyList()
        return results.adapter.value.data.map { (it as Category).title }
    }

    /** Waits for the screen to list these results. */
    private fun assertShown(vararg titles: String) {
        idleUntil { shown() == titles.toList() }
        assertEquals(titles.toList(), shown())
    }

    private fun nothingFound() = results.binding.tvNothingFound.isShown

    private fun tap(title: String) =
        results.binding.rvMainCategories.children().single { it.findViewById<TextView>(R.id.txt_title).text == title }.performClick()

    private fun ViewGroup.children() = (0 until childCount).map { getChildAt(it) }

    @Test
    fun searchListsWhatMatchesAndAResultOpensItsCategoryOrArticle() {
        wholeApp.downloadCategories()
        openSearch()
        assertTrue(toolbar.isExpanded)
        // The field grows out of the button
        assertTrue(idleUntil { toolbar.binding.etSearch.width > 0 })
        assertEquals(View.VISIBLE, chips.visibility)

        // "for" is in a category's title and in an article's text
        type("for")
        assertShown("Forests", "Ford crossing", "Mushroom season")
        tap("Forests")
        assertTrue(idleUntil { main.screen() is CategoriesMainFragment })
        assertEquals(11L, main.screen()!!.requireArguments().getLong("category_id"))
        assertFalse(toolbar.isExpanded)

        openSearch()
        type("boat")
        assertShown("Boat landing")
        tap("Boat landing")
        assertTrue(idleUntil { main.screen() is ArticleFragment })
        assertEquals(122L, main.screen()!!.requireArguments().getLong("article_id"))
        assertFalse(toolbar.isExpanded)
    }

    @Test
    fun aShortQuerySearchesNothingAndAnUnknownWordFindsNothing() {
        wholeApp.downloadCategories()
        openSearch()
        type("fo")
        // Well past the pause the field waits for: no search starts
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("", results.getViewModel().query)
        assertEquals(null, results.getViewModel().loading.value)
        assertTrue(shown().isEmpty())
        assertFalse(nothingFound())

        type("fjord")
        assertTrue(idleUntil { nothingFound() })
        assertTrue(shown().isEmpty())
        assertTrue(main.getString(R.string.nothing_found) in texts(results.requireView()))
    }

    /** The values of the first chip's popup; the popup stays open. */
    private fun chipPopup(): List<CheckBox> {
        chips.getChildAt(0).performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        return ((popup.contentView as ViewGroup).getChildAt(0) as ViewGroup).children().map { it as CheckBox }
    }

    @Test
    fun chosenFilterValuesRerunTheSearchWithTheirIds() {
        // The chips offer the values chosen for loading: Effort's Easy (201) and Hard (202)
        wholeApp.downloadCategories(filters = listOf(201L, 202L))
        openSearch()
        assertTrue(idleUntil { texts(chips) == listOf("Effort") })
        // "the" is in most articles' text
        type("the")
        idleUntil { shown().isNotEmpty() }
        assertEquals(listOf("Pine trail", "Ford crossing", "Clock tower"), shown().take(3))

        val values = chipPopup()
        assertEquals(listOf("Easy", "Hard"), values.map { it.text })
        values[1].performClick()
        assertShown("Ford crossing", "Rye loaf")
        values[0].performClick()
        // Fish hall, Flatbread and Flower market through their parent's value
        assertShown("Pine trail", "Ford crossing", "Fish hall", "Flatbread", "Boat landing", "Flower market", "Rye loaf")
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.dismiss()
        assertTrue(idleUntil { texts(chips) == listOf("Effort | 2") })
        // A chip bound again (as the adapter's setList has it) still tells its count
        chips.adapter!!.notifyDataSetChanged()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("Effort | 2"), texts(chips))

        // A filter that keeps none of the matches
        type("forest")
        assertTrue(idleUntil { nothingFound() })
        assertTrue(shown().isEmpty())
    }

    @Test
    fun closingSearchClearsTheQueryHidesTheChipsAndCollapsesTheToolbar() {
        wholeApp.downloadCategories()
        openSearch()
        type("for")
        assertTrue(idleUntil { shown().isNotEmpty() })
        // The search button again
        toolbar.binding.ibSearch.performClick()
        assertClosed()

        openSearch()
        type("for")
        assertTrue(idleUntil { shown().isNotEmpty() })
        main.onBackPressedDispatcher.onBackPressed()
        assertClosed()
    }

    private fun assertClosed() {
        assertTrue(idleUntil { main.screen() is CategoriesMainFragment })
        assertFalse(toolbar.isExpanded)
        assertTrue(idleUntil { toolbar.binding.etSearch.width == 0 })
        assertEquals(View.GONE, chips.visibility)
        assertEquals("", toolbar.binding.etSearch.text.toString())
        assertEquals("", main.getMainViewModel().query)
        assertTrue(main.getMainViewModel().results.value!!.isEmpty())
    }

    @Test
    fun aLongResultListLoadsItsNextPageAtItsEnd() {
        wholeApp.downloadCategories()
        val db = GlobalContext.get().get<Database>().openHelper.writableDatabase
        for (n in 1..20) {
            db.execSQL("INSERT INTO Category (id, title, parent_category_id, content, position, rootId) VALUES (?, ?, 11, ?, ?, 1)",
                arrayOf(1000 + n, "Lake $n", "<p>Lake $n</p>", n))
        }
        openSearch()
        type("lake")
        val list = results.binding.rvMainCategories
        assertTrue(idleUntil { list.adapter!!.itemCount == 13 && list.isShown })
        list.scrollToPosition(12)
        assertTrue(idleUntil { list.adapter!!.itemCount == 20 })
        assertShown(*(1..20).map { "Lake $it" }.toTypedArray())
    }
}
