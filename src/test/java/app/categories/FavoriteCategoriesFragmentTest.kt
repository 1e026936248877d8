/*
 * Each test marks ids as favourite in the database before the app starts, then opens the
 * favourites screen from the navigation menu and checks its rows, its taps, its remove popup and
 * what the database holds. Rows are found by the text of their txt_title view among the children
 * the list has laid out. The DAO is fetched from the global Koin context whenever a test needs to
 * read or write favourites.
 */
package app.categories

import android.view.View
import android.widget.TextView
import app.article.ArticleFragment
import app.dao.ArticleDao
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
import org.robolectric.Shadows.shadowOf

/** The favourites screen: its list, opening and removing a favourite, and the empty list. */
@RunWith(RobolectricTestRunner::class)
class FavoriteCategoriesFragmentTest {
    /**
     * Used for string resources and to get the latest popup window from its shadow.
     */
    private val app = RuntimeEnvironment.getApplication()

    @get:Rule
    val wholeApp = WholeApp()

    private fun dao() = GlobalContext.get().get<ArticleDao>()

    /** The loaded data with these articles or categories marked favourite (as the article screen's menu does). */
    private fun startWithFavourites(vararg ids: Long): MainActivity {
        wholeApp.downloadCategories()
        // Runs on the IO dispatcher and finishes before startApp, so the screen's first load
        // already sees the favourites.
        runBlocking(Dispatchers.IO) { ids.forEach { dao().setFavorite(it, true) } }
        val main = wholeApp.startApp()
        main.binding.navView.menu.performIdentifierAction(R.id.nav_item_favorites, 0)
        assertTrue(idleUntil { main.screen() is FavoriteCategoriesFragment })
        return main
    }

    private fun MainActivity.favourites() = (screen() as FavoriteCategoriesFragment).getBinding()

    /** The row of the list that shows this title. */
    private fun MainActivity.row(title: String): View {
        val list = favourites().rvFavoriteCategories
        // Waits for the row to be laid out first; after that, first() throws
        // NoSuchElementException if the row has gone.
        assertTrue(idleUntil { (0 until list.childCount).any { list.getChildAt(it).findViewById<TextView>(R.id.txt_title).text == title } })
        return (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.txt_title).text == title }
    }

    @Test
    fun listsTheFavouritesKeptThroughTheStartAndOpensAnArticleOrACategory() {
        // 111 is the article Pine trail and 11 is the category Forests, as the title and argument
        // checks below show.
        val main = startWithFavourites(111, 11)
        assertTrue(idleUntil { texts(main.window.decorView).containsAll(listOf("Pine trail", "Forests")) })
        // The empty-list text stays hidden while there are favourites.
        assertEquals(View.GONE, main.favourites().tvNothingFound.visibility)

        main.row("Pine trail").performClick()
        assertTrue(idleUntil { main.screen() is ArticleFragment })
        assertEquals(111L, main.screen()!!.requireArguments().getLong("article_id"))

        // Goes back to the favourites through the menu, so the screen is built again.
        main.binding.navView.menu.performIdentifierAction(R.id.nav_item_favorites, 0)
        assertTrue(idleUntil { main.screen() is FavoriteCategoriesFragment })
        main.row("Forests").performClick()
        assertTrue(idleUntil { main.screen() is CategoriesMainFragment })
        assertEquals(11L, main.screen()!!.requireArguments().getLong("category_id"))
    }

    @Test
    fun removeAsksInItsPopupThenTakesTheFavouriteOffTheListAndTheDatabase() {
        val main = startWithFavourites(111, 112)
        main.row("Pine trail").findViewById<View>(R.id.ic_remove_favorite).performClick()
        val popup = shadowOf(app).latestPopupWindow
        assertTrue(popup.isShowing)
        assertEquals(app.getString(R.string.remove_from_favorites), (popup.contentView as TextView).text)
        // Opening the popup alone changes nothing; both ids are still stored until the popup is
        // tapped.
        assertEquals(listOf(111L, 112L), runBlocking(Dispatchers.IO) { dao().getFavorites().map { it.id } })

        popup.contentView.performClick()
        // A tap on the popup's text confirms the removal and closes the popup.
        assertFalse(popup.isShowing)
        assertTrue(idleUntil { "Pine trail" !in texts(main.window.decorView) })
        assertTrue("Birch grove" in texts(main.window.decorView))
        // The database is polled until only 112 is left, because the delete runs off the main
        // thread.
        assertTrue(idleUntil { runBlocking(Dispatchers.IO) { dao().getFavorites().map { it.id } } == listOf(112L) })
    }

    @Test
    fun withoutFavouritesTheEmptyTextShows() {
        val main = startWithFavourites()
        assertTrue(idleUntil { main.favourites().tvNothingFound.visibility == View.VISIBLE })
        assertTrue(app.getString(R.string.favorites_empty) in texts(main.window.decorView))
        // The adapter is empty, not just hidden behind the empty text.
        assertEquals(0, main.favourites().rvFavoriteCategories.adapter!!.itemCount)
    }
}
