/*
 * Each test starts the app through the WholeApp rule, opens the category tree from the navigation
 * menu and waits with idleUntil until the tree screen is resumed, has rows and shows no loading
 * dialog. The tests then tap rows and buttons and read the adapter's CategoryNode titles to check
 * which rows are visible. The getters below look up the current screen again on every read,
 * because each navigation replaces the fragment. Every test calls downloadCategories before
 * startApp so the database already holds the categories when the tree first loads.
 */
package app.categories

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import app.article.ArticleFragment
import app.sync.SyncViewModel
import app.ui.UiStateMapper
import com.alralio.explore.SyncViewModelProvider
import com.alralio.explore.LaunchApp.Companion.idleUntil
import com.alralio.explore.LaunchApp.Companion.texts
import com.alralio.explore.MainActivity
import com.alralio.explore.R
import com.alralio.explore.WholeApp
import com.alralio.explore.WholeApp.Companion.screen
import loading.LoadingDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import settings.SettingsFragment
import tree.CategoryNode
import java.util.UUID

/** The category tree: children loaded on expand, expand and collapse all, a node opening its screen, the kept tree. */
@RunWith(RobolectricTestRunner::class)
class CategoriesTreeFragmentTest {
    /**
     * JUnit builds a new rule for each test, so no app state carries over from one test to the
     * next.
     */
    @get:Rule
    val wholeApp = WholeApp()

    /**
     * Assigned by startApp in each test; the getters below throw if they are read before that.
     */
    private lateinit var main: MainActivity

    /**
     * Throws ClassCastException while another screen is showing, so use it only after openTree or
     * tapRow.
     */
    private val tree get() = main.screen() as CategoriesTreeFragment
    /**
     * Lists titles in adapter order, so an expanded node's children appear right after it.
     */
    private val rows get() = tree.adapter.data.map { (it as CategoryNode).title }
    private val list get() = tree.requireView().findViewById<RecyclerView>(R.id.rvCategories)
    /**
     * Returns true only if every given text is somewhere in the window; with no texts it is always
     * true.
     */
    private fun shown(vararg text: String) = texts(main.window.decorView).containsAll(text.toList())
    /**
     * The loading dialog clears its static instance when it goes away, so null means no load is in
     * progress.
     */
    private fun settled() = LoadingDialog.instance == null

    private fun openTree() {
        main.binding.navView.menu.performIdentifierAction(R.id.nav_item_categories_tree, 0)
        // Waits for all three conditions, so the first load of children has finished before any
        // assertion runs.
        assertTrue(idleUntil { (main.screen() as? CategoriesTreeFragment)?.isResumed == true && rows.isNotEmpty() && settled() })
    }

    /**
     * Searches only the rows the RecyclerView has laid out; a row scrolled off screen or missing
     * gives null, and the !! in the callers then throws.
     */
    private fun row(title: String): View? = (0 until list.childCount).map(list::getChildAt).firstOrNull { title in texts(it) }

    /** Taps a row (expand or collapse) and waits for the rows to become next. */
    private fun tapRow(title: String, next: List<String>) {
        // A tap on the row body expands or collapses it; open taps the title instead.
        row(title)!!.performClick()
        assertTrue(idleUntil { rows == next && settled() })
    }

    /** Taps the title of a row, which opens its screen. */
    private fun open(title: String, vararg next: String): Fragment {
        row(title)!!.findViewById<View>(R.id.tvTitle).performClick()
        // Waits until a different screen is resumed and shows the expected texts.
        assertTrue(idleUntil { main.screen() !is CategoriesTreeFragment && main.screen()!!.isResumed && shown(*next) })
        return main.screen()!!
    }

    /**
     * Welcome is present only when the root article is stored as well; the other tests see just
     * Nature and Towns at the top.
     */
    private val top = listOf("Welcome", "Nature", "Towns")

    @Test
    fun aTapOnANodeLoadsAndShowsItsChildrenAndItsTitleOpensItsCategoryOrArticle() {
        wholeApp.downloadCategories()
        storeRootArticleAndEmptyCategory()
        main = wholeApp.startApp()
        openTree()
        assertEquals(top, rows)
        tapRow("Nature", listOf("Welcome", "Nature", "Forests", "Rivers", "Lakes", "Towns"))
        // Nature's three children are one level deeper than the top rows: 0, 0, then 1, 1, 1, then
        // 0 for Towns.
        assertEquals(listOf(0, 0, 1, 1, 1, 0), tree.adapter.data.map { (it as CategoryNode).level })
        tapRow("Nature", top)

        val article = open("Welcome", "Welcome")
        assertTrue(article is ArticleFragment)
        assertEquals(9L, article.requireArguments().getLong("article_id"))

        // A category opens the home screen on it, even with nothing in it; back goes to its parent there
        openTree()
        tapRow("Nature", listOf("Welcome", "Nature", "Forests", "Rivers", "Lakes", "Towns"))
        val lakes = open("Lakes", "Lakes") as CategoriesMainFragment
        assertEquals(13L, lakes.requireArguments().getLong("category_id"))
        // The breadcrumb list shows Home, Nature, Lakes even though Lakes has no children.
        assertTrue(idleUntil { texts(lakes.binding.rvCategoriesMain) == listOf("Home", "Nature", "Lakes") })
        assertEquals(emptyList<String>(), texts(lakes.binding.rvCategories))
        main.onBackPressedDispatcher.onBackPressed()
        // Back leaves the Lakes screen and shows Nature's screen with its children Forests and
        // Rivers.
        assertTrue(idleUntil { main.screen() !== lakes && shown("Forests", "Rivers") })
    }

    @Test
    fun childrenArrivingForANodeFoldedAwayMeanwhileShowWithItsParent() {
        wholeApp.downloadCategories()
        main = wholeApp.startApp()
        openTree()
        tapRow("Nature", listOf("Nature", "Forests", "Rivers", "Towns"))
        // Forests asks for its children; Nature folds before they arrive
        row("Forests")!!.performClick()
        row("Nature")!!.performClick()
        assertTrue(idleUntil { rows == listOf("Nature", "Towns") && settled() })
        // Forests comes back expanded with the children that arrived while it was folded away.
        tapRow("Nature", listOf("Nature", "Forests", "Pine trail", "Birch grove", "Mushroom season", "Rivers", "Towns"))
    }

    @Test
    fun expandAllShowsTheWholeTreeAndCollapseAllOnlyItsTopLevel() {
        wholeApp.downloadCategories()
        main = wholeApp.startApp()
        openTree()
        val expand = tree.requireView().findViewById<View>(R.id.btnExpand)
        val collapse = tree.requireView().findViewById<View>(R.id.btnCollapse)
        val whole = listOf("Nature", "Forests", "Pine trail", "Birch grove", "Mushroom season", "Rivers", "Ford crossing",
            "Boat landing", "Towns", "Old quarters", "Clock tower", "Stone bridge", "Markets", "Fish hall", "Flower market")

        expand.performClick()
        assertTrue(idleUntil { rows == whole && settled() })
        // Each button hides itself once its action is done.
        assertEquals(View.GONE, expand.visibility)
        collapse.performClick()
        assertTrue(idleUntil { rows == listOf("Nature", "Towns") && settled() })
        assertEquals(View.GONE, collapse.visibility)
        // The second time the tree is already loaded
        expand.performClick()
        assertTrue(idleUntil { rows == whole && settled() })
    }

    @Test
    fun theTreeIsKeptUntilANewerSync() {
        wholeApp.downloadCategories()
        main = wholeApp.startApp()
        openTree()
        tapRow("Nature", listOf("Nature", "Forests", "Rivers", "Towns"))
        // Kept so later checks can tell whether the tree was rebuilt or reused.
        val nature = tree.adapter.data[0]

        main.binding.navView.menu.performIdentifierAction(R.id.nav_item_home, 0)
        assertTrue(idleUntil { main.screen() is CategoriesMainFragment && shown("Towns") })
        openTree()
        assertEquals(listOf("Nature", "Forests", "Rivers", "Towns"), rows)
        // The same node object shows the tree was reused when the screen came back, not loaded
        // again.
        assertSame(nature, tree.adapter.data[0])

        // A sync finishing while the tree shows reloads it; a failed one says so
        val sync = SyncViewModelProvider(main).invoke() as SyncViewModel
        // Pushes a FAILED work result into the sync state, as if a sync had just ended.
        UiStateMapper(sync.state).invoke(WorkInfo(UUID.randomUUID(), WorkInfo.State.FAILED, emptySet()))
        assertTrue(idleUntil { rows == listOf("Nature", "Towns") && settled() })
        // A new node object, with Nature collapsed again, shows the tree was reloaded.
        assertNotSame(nature, tree.adapter.data[0])
        assertEquals(main.getString(R.string.message_error_during_loading), ShadowToast.getTextOfLatestToast())

        // One that finished while the tree was not shown reloads it when it shows again
        tapRow("Nature", listOf("Nature", "Forests", "Rivers", "Towns"))
        main.binding.navView.menu.performIdentifierAction(R.id.nav_item_settings, 0)
        assertTrue(idleUntil { (main.screen() as? SettingsFragment)?.isResumed == true })
        (main.screen() as SettingsFragment).startLoadingNewData()
        // Waits until the sync's lastUpdated passes the time the tree cache was stored.
        assertTrue(idleUntil { sync.lastUpdated > CategoriesTreeFragment.lastCacheTime })
        openTree()
        // Nature is collapsed, so the tree was loaded again when it came back on screen.
        assertEquals(listOf("Nature", "Towns"), rows)
    }

    @Test
    fun aTreeLeftBeforeItsLoadReturnedLoadsAgainWhenItShowsAgain() {
        wholeApp.downloadCategories()
        main = wholeApp.startApp()
        // The tree is made and replaced before the main thread gets its load's result
        main.binding.navView.menu.performIdentifierAction(R.id.nav_item_categories_tree, 0)
        // Runs the transaction at once, so the tree is created before its load can return; the
        // next one replaces it straight away.
        main.supportFragmentManager.executePendingTransactions()
        main.binding.navView.menu.performIdentifierAction(R.id.nav_item_home, 0)
        main.supportFragmentManager.executePendingTransactions()
        openTree()
        assertEquals(listOf("Nature", "Towns"), rows)
    }
}
