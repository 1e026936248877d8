/*
 * Robolectric tests of the home list screen, CategoriesMainFragment, on an app started by the
 * WholeApp rule after data is downloaded. Row taps and back presses wait until a different screen
 * is resumed and shows the expected texts, so each step checks where navigation landed. Tests also
 * check the breadcrumb, which is the rows of rvCategoriesMain, and the toolbar label. The
 * scroll-state map in the fragment's companion is cleared before and after each test. Further
 * tests cover filter groups, the recent update list, opening by id, root-level articles, empty
 * categories, and how sync states change the list.
 */
package app.categories

import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import app.article.ArticleFragment
import app.dao.CategoriesDao
import app.entity.CategoryEntity
import app.sync.SyncViewModel
import app.ui.UiStateMapper
import com.alralio.explore.SyncViewModelProvider
import com.alralio.explore.LaunchApp.Companion.idleUntil
import com.alralio.explore.LaunchApp.Companion.texts
import com.alralio.explore.MainActivity
import com.alralio.explore.R
import com.alralio.explore.WholeApp
import com.alralio.explore.WholeApp.Companion.screen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import repository.CategoriesRepository
import java.time.Duration
import java.util.UUID

/** Rows a download could have stored too: an article at root level and, under Nature, a category with nothing in it yet. */
internal fun storeRootArticleAndEmptyCategory() = runBlocking(Dispatchers.IO) {
    // The rows are inserted straight through the DAO, so the app shows them only once a screen
    // reads the database again.
    GlobalContext.get().get<CategoriesDao>().insertCategories(listOf(
        CategoryEntity(9, "Welcome", "Read me first", null, null, null, "<p>Hello.</p>", null, null, 0, 0, 0, null, 9),
        CategoryEntity(13, "Lakes", "Nothing yet", null, null, 1, null, null, null, 3, null, null, null, 1)))
}

/** The home screen: the root list, a category's children under the breadcrumb, back, the update list and open by id. */
@RunWith(RobolectricTestRunner::class)
class CategoriesMainFragmentTest {
    @get:Rule
    val wholeApp = WholeApp()

    private lateinit var main: MainActivity

    /** The saved list positions outlive the screens (and, here, the tests). */
    @Before
    @After
    fun forgetListPositions() = CategoriesMainFragment.scrollStates.clear()

    private val home get() = main.screen() as CategoriesMainFragment
    private val label get() = main.binding.mainFragmentContainer.toolbarMain.label
    /**
     * The texts of rvCategoriesMain's rows, which is empty at the root.
     */
    private fun breadcrumb() = texts(home.binding.rvCategoriesMain)
    private fun shown(vararg text: String) = texts(main.window.decorView).containsAll(text.toList())

    /** Lets the app run a while where nothing is meant to change. */
    private fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25) }

    /**
     * Only rows laid out now are searched, so a row scrolled out of view returns null.
     */
    private fun RecyclerView.row(text: String): View? = (0 until childCount).map(::getChildAt).firstOrNull { text in texts(it) }

    /** Taps the row showing text and waits for the screen it opens to show next. */
    private fun RecyclerView.tap(text: String, vararg next: String): Fragment {
        val before = main.screen()
        assertTrue(idleUntil { row(text) != null })
        row(text)!!.performClick()
        // The screen is compared by identity, so a replacement of the same class still counts as a
        // new screen.
        assertTrue(idleUntil { main.screen() !== before && main.screen()!!.isResumed && shown(*next) })
        return main.screen()!!
    }

    private fun back(vararg next: String) {
        val before = main.screen()
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(idleUntil { main.screen() !== before && main.screen()!!.isResumed && shown(*next) })
    }

    @Test
    fun homeShowsTheRootCategoriesTheRootTextTheAdAndTheChosenFilterGroups() {
        wholeApp.downloadCategories(filters = listOf(101L, 201L))
        main = wholeApp.startApp()
        assertTrue(idleUntil { shown("Pick the categories to keep on this device.", "Nature", "Towns") })
        assertEquals("Home", label)
        assertEquals(emptyList<String>(), breadcrumb())
        val list = home.binding.rvCategories
        // Exactly one row is a WebView: the ad, loaded with the stored ad HTML.
        val ad = (0 until list.childCount).map(list::getChildAt).filterIsInstance<WebView>().single()
        assertEquals("<p>The fish hall opens at six.</p>", shadowOf(ad).lastLoadDataWithBaseURL.data)
        // The filter groups come last in the list, so it is scrolled to the end first.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        assertTrue(idleUntil { shown("Season", "Effort") })

        // A filter group shows the chosen values of its filter while it is expanded
        assertFalse(shown("Spring"))
        list.row("Season")!!.performClick()
        // Once expanded, the group row's own text includes the collapse string.
        assertTrue(idleUntil { shown("Spring") && list.row("Season")!!.let { main.getString(R.string.collapse) in texts(it) } })
        // Only chosen values are listed, so Summer stays hidden.
        assertFalse(shown("Summer"))
        list.row("Season")!!.performClick()
        assertTrue(idleUntil { !shown("Spring") })
        // Expanded again so that Spring can be tapped.
        list.row("Season")!!.performClick()

        // A value opens the categories that have it, with no breadcrumb
        val filtered = list.tap("Spring", "Pine trail", "Birch grove")
        // The value opens the list in filter mode, with the value's id, 101, as category_id.
        assertTrue(filtered.requireArguments().getBoolean("is_filter"))
        assertEquals(101L, filtered.requireArguments().getLong("category_id"))
        assertEquals(emptyList<String>(), breadcrumb())
    }

    @Test
    fun aCategoryOpensItsChildrenUnderTheBreadcrumbAndAnArticleTheArticleScreen() {
        wholeApp.downloadCategories()
        main = wholeApp.startApp()
        home.binding.rvCategories.tap("Nature", "Forests", "Rivers")
        assertEquals("Nature", label)
        assertEquals(listOf("Home", "Nature"), breadcrumb())
        val forests = home.binding.rvCategories.tap("Forests", "Pine trail", "Birch grove", "Mushroom season")
        assertEquals(listOf("Home", "Nature", "Forests"), breadcrumb())

        // The breadcrumb: its last entry is the screen itself, the others open their category, "Home" the root
        home.binding.rvCategoriesMain.row("Forests")!!.performClick()
        // Tapping the breadcrumb's last entry must leave the same screen in place, which is
        // checked after settling.
        settle()
        assertSame(forests, main.screen())
        val nature = home.binding.rvCategoriesMain.tap("Nature", "Rivers")
        assertEquals(1L, nature.requireArguments().getLong("category_id"))
        assertEquals(listOf("Home", "Nature"), breadcrumb())
        val root = home.binding.rvCategoriesMain.tap("Home", "Towns")
        // The root list has no category_id argument.
        assertFalse(root.requireArguments().containsKey("category_id"))

        home.binding.rvCategories.tap("Nature", "Forests")
        home.binding.rvCategories.tap("Forests", "Pine trail")
        // The article row opens ArticleFragment, whose shown title is Pine trail.
        val article = home.binding.rvCategories.tap("Pine trail", "Pine trail")
        assertTrue(article is ArticleFragment)
        assertEquals(111L, article.requireArguments().getLong("article_id"))
    }

    @Test
    fun backGoesUpToTheParentAtItsScrollPositionAndAtTheRootAsksForASecondPress() {
        // Enough rows for the root list to scroll: three categories and two filter groups
        wholeApp.downloadCategories(listOf(1L, 2L, 3L), listOf(101L, 201L))
        main = wholeApp.startApp()
        assertTrue(idleUntil { shown("Kitchen") })
        val layout = home.binding.rvCategories.layoutManager as LinearLayoutManager
        // Scrolls so that row 3 is first, so the test can check that back restores this position.
        layout.scrollToPositionWithOffset(3, 0)
        assertTrue(idleUntil { layout.findFirstVisibleItemPosition() == 3 })
        home.binding.rvCategories.tap("Towns", "Old quarters", "Markets")
        home.binding.rvCategories.tap("Markets", "Fish hall")

        back("Old quarters", "Markets")
        assertEquals(listOf("Home", "Towns"), breadcrumb())
        back("Kitchen")
        assertFalse(home.requireArguments().containsKey("category_id"))
        // The position comes back from the saved scroll states.
        assertTrue(idleUntil { (home.binding.rvCategories.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 3 })

        // The root leaves back to the main window: a first press only asks for a second
        main.onBackPressedDispatcher.onBackPressed()
        // The first press at the root shows the exit hint, and the activity keeps running.
        assertTrue(idleUntil { shown(main.getString(R.string.tap_back_button_in_order_to_exit)) })
        assertFalse(main.isFinishing)
    }

    @Test
    fun updateListShowsTheRecentlyUpdatedCategoriesAndBackLeavesItForHome() {
        wholeApp.downloadCategories()
        // As if the last update had been before "Boat landing" changed: the update at the start loads it
        runBlocking(Dispatchers.IO) { GlobalContext.get().get<CategoriesRepository>().syncFilters(1705000000) }
        main = wholeApp.startApp()

        main.binding.navView.menu.performIdentifierAction(R.id.nav_item_update, 0)
        // The update list is the home fragment with arguments, awaited until it shows Boat
        // landing.
        assertTrue(idleUntil { main.screen()?.arguments != null && main.screen()!!.isResumed && shown("Boat landing") })
        assertEquals(main.getString(R.string.last_update), label)
        // Only the categories changed after the update time are listed, in this order.
        assertEquals(listOf("Boat landing", "Renting a boat"), texts(home.binding.rvCategories))

        back("Nature", "Towns")
        // Back returns home, where IS_LAST_UPDATED_CATEGORY is false.
        assertFalse(home.requireArguments().getBoolean("IS_LAST_UPDATED_CATEGORY"))
        assertEquals("Home", label)
    }

    @Test
    fun openFromDataOpensTheCategoryOrTheArticleOfAnId() {
        wholeApp.downloadCategories()
        main = wholeApp.startApp()
        assertTrue(idleUntil { shown("Nature") })
        val root = main.screen()
        // A non-numeric id leaves the current screen in place.
        main.openFromData("not an id")
        settle()
        assertSame(root, main.screen())

        // 12 is a category, so it opens as a list with its breadcrumb from Home down to Rivers.
        main.openFromData("12")
        assertTrue(idleUntil { main.screen() !== root && main.screen()!!.isResumed && shown("Ford crossing", "Boat landing") })
        assertEquals(12L, home.requireArguments().getLong("category_id"))
        assertEquals(listOf("Home", "Nature", "Rivers"), breadcrumb())

        // 111 is an article, so the article screen opens.
        main.openFromData("111")
        assertTrue(idleUntil { main.screen() is ArticleFragment && shown("Pine trail") })
        assertEquals(111L, main.screen()!!.requireArguments().getLong("article_id"))
    }

    @Test
    fun anArticleAtRootLevelAndAnEmptyCategoryOpenTheArticleScreen() {
        wholeApp.downloadCategories()
        storeRootArticleAndEmptyCategory()
        main = wholeApp.startApp()
        // A root-level article row opens the article screen with its own id.
        val welcome = home.binding.rvCategories.tap("Welcome", "Welcome")
        assertTrue(welcome is ArticleFragment)
        assertEquals(9L, welcome.requireArguments().getLong("article_id"))

        // A category with no children opens as the article of its id (it has nothing to list)
        main.openFromData("1")
        assertTrue(idleUntil { main.screen() is CategoriesMainFragment && main.screen()!!.isResumed && shown("Lakes") })
        // Lakes has no children, so its row opens the article screen with id 13.
        val lakes = home.binding.rvCategories.tap("Lakes", "Lakes")
        assertTrue(lakes is ArticleFragment)
        assertEquals(13L, lakes.requireArguments().getLong("article_id"))
    }

    @Test
    fun aFinishedSyncReloadsTheListAndOnlyAFailedOneShowsTheErrorToast() {
        wholeApp.downloadCategories()
        main = wholeApp.startApp()
        assertTrue(idleUntil { shown("Nature") })
        storeRootArticleAndEmptyCategory()
        // The states of the settings' load reach the screen as UiStateMapper makes them of its work
        val sync = SyncViewModelProvider(main).invoke() as SyncViewModel
        // Builds a WorkInfo with a random id and no tags; only its state matters here.
        fun work(state: WorkInfo.State) = UiStateMapper(sync.state).invoke(WorkInfo(UUID.randomUUID(), state, emptySet()))
        val error = main.getString(R.string.message_error_during_loading)

        // RUNNING neither reloads the list nor shows a toast, so the rows stored after the start
        // stay hidden.
        work(WorkInfo.State.RUNNING)
        settle()
        assertNull(ShadowToast.getLatestToast())
        assertFalse(shown("Welcome"))

        // SUCCEEDED reloads the list, so Welcome appears, and no toast is shown.
        work(WorkInfo.State.SUCCEEDED)
        assertTrue(idleUntil { shown("Welcome") })
        assertNull(ShadowToast.getLatestToast())

        // FAILED shows the loading error as a long toast.
        work(WorkInfo.State.FAILED)
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == error })
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().duration)
    }
}
