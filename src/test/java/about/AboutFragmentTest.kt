/*
 * Robolectric tests of the About screen. Each test starts the app through the WholeApp rule, opens
 * About from the navigation drawer and reads the HTML handed to its WebView. openAbout waits first
 * for the fragment's view and then for the page load, checks that the page starts and ends with
 * the bootstrap strings, and returns both. One test checks the stored about text and the rate
 * button's store intent. The other stops the server before the app starts, so the built-in
 * description is shown.
 */
package about

import android.content.Intent
import com.alralio.explore.LaunchApp.Companion.idleUntil
import com.alralio.explore.R
import com.alralio.explore.WholeApp
import com.alralio.explore.WholeApp.Companion.screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** About: the about text in the app's page, the rate button. */
@RunWith(RobolectricTestRunner::class)
class AboutFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    @get:Rule
    val wholeApp = WholeApp()

    /** Starts the app (with data, so the drawer is on) and opens About; the page it loads. */
    private fun openAbout(): Pair<AboutFragment, String> {
        val main = wholeApp.startApp()
        main.binding.navView.menu.performIdentifierAction(R.id.nav_item_about, 0)
        assertTrue(idleUntil { (main.screen() as? AboutFragment)?.view != null })
        val about = main.screen() as AboutFragment
        // The page is loaded after the view exists, so the load gets its own wait before its data
        // is read.
        assertTrue(idleUntil { shadowOf(about.binding.wvAbout).lastLoadDataWithBaseURL != null })
        val page = shadowOf(about.binding.wvAbout).lastLoadDataWithBaseURL.data
        assertTrue(page.startsWith(app.getString(R.string.bootstrap_html_start)))
        assertTrue(page.endsWith(app.getString(R.string.bootstrap_html_end)))
        return about to page
    }

    @Test
    fun aboutShowsTheServersTextAndRateOpensTheStorePage() {
        wholeApp.downloadCategories()
        val (about, page) = openAbout()
        assertTrue("<h1>About</h1><p>Articles served by the local content server.</p>" in page)

        about.binding.btnRate.performClick()
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store intent's data carries this app's own package name.
        assertEquals("market://details?id=${app.packageName}", store.dataString)
    }

    @Test
    fun withoutAnAboutTextThePageShowsTheBuiltInDescription() {
        wholeApp.downloadCategories()
        // The start's sync can't reach the server, so no about text is stored
        wholeApp.server.stop()
        val (_, page) = openAbout()
        assertTrue(app.getString(R.string.about_description) in page)
    }
}
