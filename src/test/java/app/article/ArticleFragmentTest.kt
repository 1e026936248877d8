/*
 * Robolectric tests that reach the article screen the way a user does, tapping Nature, Forests and
 * Pine trail on the home list of an app started by the WholeApp rule. They then check what
 * ArticleFragment shows and what it stores. Repositories and DAOs are fetched from the global Koin
 * context and called on the IO dispatcher through db, so assertions can read stored ratings,
 * favourites, notes and statistics. The view helpers search every window for shown text, so dialog
 * buttons and pop-up menu items are tapped like screen rows. link calls the WebView client
 * directly to see how each kind of link is handled.
 */
package app.article

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.webkit.WebResourceRequest
import android.widget.AdapterView
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import app.categories.CategoriesMainFragment
import app.dao.CategoriesDao
import app.domain.ArticleRepository
import app.domain.NotesRepository
import app.domain.StatisticRepository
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
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSeekBar
import org.robolectric.shadows.ShadowToast

/** The article screen, opened from the home list as a user does, on the stand-in server's data. */
@RunWith(RobolectricTestRunner::class)
class ArticleFragmentTest {
    @get:Rule
    val wholeApp = WholeApp()

    /**
     * A getter, so the global Koin context is looked up at each use and not when the test object
     * is built.
     */
    private val koin get() = GlobalContext.get()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set by a test or by openPineTrail before any helper reads the screen; reading it earlier
     * throws.
     */
    private lateinit var main: MainActivity
    /**
     * Casts the current screen, so it throws a ClassCastException while another fragment is shown.
     */
    private val article get() = main.screen() as ArticleFragment
    private val popUp get() = main.binding.mainFragmentContainer.toolbarMain.binding.ivPopUp

    /**
     * runBlocking on Dispatchers.IO lets the test thread wait for suspend repository calls without
     * running them on the main looper.
     */
    private fun <T> db(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /**
     * Depth-first search for a shown TextView whose whole text equals the string. The first match
     * in child order wins, and views that are not shown are skipped.
     */
    private fun View.find(text: String): View? {
        if (this is TextView && this.text.toString() == text && isShown) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(text)?.let { return it }
        return null
    }

    /** The view showing text in the top-most window that has one (the screen, a dialog, a pop-up menu). */
    private fun shown(text: String) = WindowManagerGlobal.getInstance().windowViews.reversed().firstNotNullOfOrNull { it.find(text) }

    /** Taps the row or button that shows text, once it is shown. */
    private fun tap(text: String) {
        // The assertion message is the text itself, so a failure names the text that never
        // appeared.
        assertTrue(text, idleUntil { shown(text) != null })
        var view = shown(text)!!
        // Climbs from the matched text to its first clickable ancestor, or stops at a child of an
        // AdapterView. Items of a list, such as pop-up menu entries, are then clicked through the
        // list so its item click listener runs.
        while (!view.isClickable && view.parent !is AdapterView<*>) view = view.parent as View
        val list = view.parent as? AdapterView<*>
        if (list != null) list.performItemClick(view, list.getPositionForView(view), 0) else view.performClick()
        idleUntil { true }
    }

    /** A finger's tap: unlike performClick, it does nothing on a view that takes no clicks. */
    private fun View.touch() {
        // Both events share one down time, and the up comes 50 ms later at the same point (1, 1),
        // so the view sees a press and release in one spot.
        val now = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        idleUntil { true }
    }

    /** Loads Nature and Towns, starts the app and opens Pine trail (111: 3 likes, no dislikes) from the home list. */
    private fun openPineTrail() {
        wholeApp.downloadCategories()
        main = wholeApp.startApp()
        reopenPineTrail()
    }

    private fun reopenPineTrail() {
        // Each tap waits for its text first, so this walks from home to Nature, then Forests, then
        // the article.
        listOf("Nature", "Forests", "Pine trail").forEach { tap(it) }
        // The title is filled only when the article's data arrives, so waiting for it waits for
        // the data.
        assertTrue(idleUntil { main.screen() is ArticleFragment && article.binding.txtTitleArticle.text.isNotEmpty() })
    }

    /** The pop-up menu of the toolbar, then its item. */
    private fun menu(item: String) {
        // The toolbar's pop-up button is clicked only once it is shown; the chosen item is then
        // found in the pop-up window.
        assertTrue(idleUntil { popUp.isShown })
        popUp.performClick()
        tap(item)
    }

    /**
     * Expected page text: the body wrapped in the bootstrap start and end strings.
     */
    private fun html(body: String) =
        app.getString(R.string.bootstrap_html_start) + body + app.getString(R.string.bootstrap_html_end)

    /**
     * Asks the article WebView's client whether it takes over a main-frame GET to url made with a
     * user gesture. True means the client handled the link and the WebView does not load it.
     */
    private fun link(url: String): Boolean {
        val view = article.binding.wvArticleContent
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        return shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, request)
    }

    @Test
    fun readingShowsTheArticleAtTheChosenTextSizeWithTheAdsAndItsViewIsUploaded() {
        wholeApp.downloadCategories()
        main = wholeApp.startApp()
        // The settings' slider, as a finger leaves it: 10 above the smallest size (12)
        main.binding.navView.menu.performIdentifierAction(R.id.nav_item_settings, 0)
        assertTrue(idleUntil { main.findViewById<SeekBar>(R.id.seekBarTextSize) != null })
        val slider = main.findViewById<SeekBar>(R.id.seekBarTextSize)
        slider.progress = 10
        (shadowOf(slider) as ShadowSeekBar).onSeekBarChangeListener.onStopTrackingTouch(slider)
        main.binding.navView.menu.performIdentifierAction(R.id.nav_item_home, 0)
        // The article is opened again after the size change, so the new screen reads the chosen
        // size.
        reopenPineTrail()

        val screen = article.binding
        assertEquals("Pine trail", screen.txtTitleArticle.text.toString())
        assertEquals("Pine trail", main.binding.mainFragmentContainer.toolbarMain.binding.tvTitle.text.toString())
        // The image arrives later than the text, so it is awaited before the page is checked.
        assertTrue(idleUntil { screen.imgArticle.drawable != null })
        val page = shadowOf(screen.wvArticleContent).lastLoadDataWithBaseURL
        // The base URL is the app's assets, so relative references in the page resolve there.
        assertEquals("file:///android_asset/", page.baseUrl)
        assertEquals(html("<h2>Pine trail</h2><p>An easy loop.</p><p>A made-up article of the local content server.</p>"), page.data)
        // 22 = 12 + the slider's progress of 10, and the ads view uses the same size.
        assertEquals(22, screen.wvArticleContent.settings.defaultFontSize)
        assertEquals(22, screen.wvArticleAds.settings.defaultFontSize)
        assertTrue(idleUntil { screen.wvArticleAds.visibility == View.VISIBLE })
        assertEquals(html("<p>The fish hall opens at six.</p>"), shadowOf(screen.wvArticleAds).lastLoadDataWithBaseURL.data)

        // As the splash screen uploads them at the next start (with the categories' views on the way)
        db { koin.get<StatisticRepository>().send({}, {}) }
        // send gets two empty lambdas. The test then looks for this article's entry in the last
        // statistics body the server received: one view and no clicks.
        assertTrue(mapOf("resource_id" to 111L, "views" to 1L, "link_clicks" to 0L, "phone_clicks" to 0L, "email_clicks" to 0L)
            in wholeApp.server.receivedStatistics().last()["statistics"] as List<*>)
    }

    @Test
    fun aThumbCountsOnceIsStoredForUploadAndShowsAgainOnTheNextVisit() {
        openPineTrail()
        val bar = article.binding.ltRatingBar
        assertTrue(idleUntil { bar.vgRatingBar.visibility == View.VISIBLE })
        // Starting counts: 3 likes, 0 dislikes, the progress bar at 3 of 3, and its description
        // giving the vote total.
        assertEquals(listOf("3", "0", "3 of 3", "Votes: 3"),
            listOf(bar.tvLikesCount.text, bar.tvDislikesCount.text, "${bar.likesProgress.progress} of ${bar.likesProgress.max}", bar.likesProgress.contentDescription).map { it.toString() })

        // A real touch, not performClick, so the later taps can show that the buttons stop taking
        // clicks.
        bar.btnThumbDown.touch()
        // One dislike: dislikes go from 0 to 1 and the total from 3 to 4, while likes stay at 3,
        // so progress reads 3 of 4.
        assertEquals(listOf("3", "1", "3 of 4", "Votes: 4"),
            listOf(bar.tvLikesCount.text, bar.tvDislikesCount.text, "${bar.likesProgress.progress} of ${bar.likesProgress.max}", bar.likesProgress.contentDescription).map { it.toString() })
        assertTrue(bar.btnThumbDown.isSelected && bar.tvDislikesCount.isSelected)
        // The rating is written in the background, so the test waits until the database returns
        // it.
        assertTrue(idleUntil { db { koin.get<StatisticRepository>().getRating(111) } != null })
        // A second tap, on either thumb, is not taken
        bar.btnThumbUp.touch()
        bar.btnThumbDown.touch()
        assertEquals("3" to "1", bar.tvLikesCount.text.toString() to bar.tvDislikesCount.text.toString())
        val stored = db { koin.get<StatisticRepository>().getRating(111) }!!
        // Stored as a dislike (positive is false) that has not been uploaded yet.
        assertFalse(stored.positive || stored.uploaded)

        // Going back and reopening builds a new screen, which has to read the vote from the
        // database.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(idleUntil { main.screen() is CategoriesMainFragment })
        tap("Pine trail")
        assertTrue(idleUntil { main.screen() is ArticleFragment })
        val again = article.binding.ltRatingBar
        assertTrue(idleUntil { again.tvDislikesCount.text.toString() == "1" && again.btnThumbDown.isSelected })
        // On the revisit both thumbs are unclickable, so the single vote stands.
        assertFalse(again.btnThumbUp.isClickable || again.btnThumbDown.isClickable)
    }

    @Test
    fun theMenuAddsAndRemovesTheFavouriteAndShowsItsState() {
        openPineTrail()
        menu("Add to favorites")
        // The item's label follows the stored state, so each label can be tapped only in its
        // matching state.
        assertTrue(idleUntil { db { koin.get<ArticleRepository>().isFavourite(111) } })
        menu("Remove from favorites")
        assertTrue(idleUntil { !db { koin.get<ArticleRepository>().isFavourite(111) } })
        // The add label shows again, proving the screen picked up the removal.
        menu("Add to favorites")
    }

    @Test
    fun notesAreAddedAndEditedAndABlankEditDeletesThem() {
        openPineTrail()
        val notes = koin.get<NotesRepository>()
        // Waits for the dialog by its title, then finds the note field through the title view's
        // root, which is that dialog's window.
        fun write(title: String, text: String) {
            assertTrue(idleUntil { shown(title) != null })
            val field = shown(title)!!.rootView.findViewById<EditText>(R.id.etNote)
            field.setText(text)
            tap("Save")
        }

        // No note yet: the create dialog
        menu("Note")
        write("New note", "Take water")
        assertTrue(idleUntil { db { notes.getNote(111) }?.note == "Take water" })
        // The note also keeps the article's title.
        assertEquals("Pine trail", db { notes.getNote(111) }!!.categoryTitle)

        menu("Note")
        assertTrue(idleUntil { shown("Take water") != null })
        write("Edit note", "Take more water")
        assertTrue(idleUntil { db { notes.getNote(111) }?.note == "Take more water" })

        menu("Note")
        assertTrue(idleUntil { shown("Take more water") != null })
        // Spaces alone count as blank: saving them deletes the note and clears the article's note
        // flag.
        write("Edit note", "  ")
        assertTrue(idleUntil { db { notes.getNote(111) } == null })
        assertFalse(db { koin.get<ArticleRepository>().hasNote(111) })
        menu("Note")
        // With the note gone, the Note item opens the create dialog again.
        assertTrue(idleUntil { shown("New note") != null })
    }

    @Test
    fun aWebLinkOpensInACustomTabAndAnyOtherInItsAppEachCountedWhileTheArticleStays() {
        openPineTrail()
        val page = shadowOf(article.binding.wvArticleContent).lastLoadDataWithBaseURL
        val started = shadowOf(app)

        // An https link is handled and opens a custom tab, which is recognized by its session
        // extra.
        assertTrue(link("https://example.org/pines"))
        val web = started.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to Uri.parse("https://example.org/pines"), web.action to web.data)
        assertTrue(web.hasExtra("android.support.customtabs.extra.SESSION"))

        assertTrue(link("mailto:ranger@example.org"))
        val mail = started.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to Uri.parse("mailto:ranger@example.org"), mail.action to mail.data)
        // A mailto link gets a plain view intent without the custom tab extra.
        assertFalse(mail.hasExtra("android.support.customtabs.extra.SESSION"))

        // No app on the device takes it: a short message instead
        started.checkActivities(true)
        assertTrue(link("tel:+15550100"))
        assertNull(started.nextStartedActivity)
        assertEquals(1, ShadowToast.shownToastCount())

        // Three links were followed, one of them with no handler, and the count for the article is
        // 3.
        assertTrue(idleUntil { db { koin.get<StatisticRepository>().resourceDetail(111) }?.navLinkCount == 3L })
        // The WebView keeps its page and never loaded a URL, so the article stays on screen.
        assertEquals(page, shadowOf(article.binding.wvArticleContent).lastLoadDataWithBaseURL)
        assertNull(shadowOf(article.binding.wvArticleContent).lastLoadedUrl)
    }

    @Test
    fun backGoesUpToTheArticlesCategory() {
        openPineTrail()
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(idleUntil { main.screen() is CategoriesMainFragment })
        // The category list opens with the id of the article's category, 11.
        assertEquals(11L, main.screen()!!.requireArguments().getLong("category_id"))
        assertTrue(idleUntil { texts(main.window.decorView).containsAll(listOf("Pine trail", "Birch grove")) })
    }

    @Test
    fun withoutAdsTheAdsViewStaysHiddenAndAMissingArticleSaysSo() {
        wholeApp.downloadCategories()
        main = wholeApp.startApp()
        // As when the server takes its ads away
        db { koin.get<CategoriesDao>().clearAds() }
        reopenPineTrail()
        assertTrue(idleUntil { article.binding.ltRatingBar.vgRatingBar.visibility == View.VISIBLE })
        // With no ads stored, the ads view is GONE and nothing was loaded into it.
        assertEquals(View.GONE, article.binding.wvArticleAds.visibility)
        assertNull(shadowOf(article.binding.wvArticleAds).lastLoadDataWithBaseURL)

        // An id the database does not hold, opened as MainActivity opens an id it is given
        main.openFromData("999")
        // The article screen opens but shows its not-found text and loads no page.
        assertTrue(idleUntil { (main.screen() as? ArticleFragment)?.binding?.tvNothingFound?.isShown == true })
        assertEquals("Article not found", article.binding.tvNothingFound.text.toString())
        assertNull(shadowOf(article.binding.wvArticleContent).lastLoadDataWithBaseURL)
    }
}
