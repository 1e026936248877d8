/*
 * Runs the whole app under Robolectric through the WholeApp rule and drives MainActivity as a user
 * would: a first start and load, drawer navigation, back handling, a push message and the crash
 * screen. Screens are reached by tapping shown text. Each check on asynchronous UI is wrapped in
 * idleUntil, which runs the main looper and background threads until the condition holds or 30 s
 * pass. screen() gives the fragment on show, and drawerAndSearch condenses toolbar and drawer
 * state into three flags.
 */
package com.alralio.explore

import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.app.NotificationCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.work.WorkManager
import app.crash.CrashHandler
import about.AboutFragment
import app.categories.CategoriesMainFragment
import app.categories.CategoriesTreeFragment
import app.categories.SearchResultsFragment
import app.categories.FavoriteCategoriesFragment
import app.explore.load.LoadingFragment
import com.alralio.explore.LaunchApp.Companion.awaitStartedActivity
import com.alralio.explore.LaunchApp.Companion.idleUntil
import com.alralio.explore.LaunchApp.Companion.texts
import com.alralio.explore.WholeApp.Companion.screen
import com.alralio.explore.common.UpdateFirebaseMessagingService
import com.alralio.explore.crush.CrushActivity
import com.alralio.explore.splash.SplashActivity
import notes.NotesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import settings.SettingsFragment

/** The app's shell: the start through the splash screen, the drawer, back, the push message and the crash screen. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * The application Robolectric created; the crash test casts it to TestApp to reach its
     * handler.
     */
    private val app = RuntimeEnvironment.getApplication()

    @get:Rule
    val wholeApp = WholeApp()

    /** Whether the drawer ends up closed; Robolectric draws no frames, so its slide is stepped here. */
    private fun DrawerLayout.closes() = idleUntil { computeScroll(); !isDrawerOpen(GravityCompat.START) }

    /** Taps what shows text, as a finger would: the row or button around it. */
    private fun View.tap(text: String) {
        // Searches depth-first for the first shown TextView with exactly this text; hidden
        // subtrees are skipped, so a hidden row with the same text is never picked.
        fun View.showing(): View? = when {
            !isShown -> null
            this is TextView && this.text.toString() == text -> this
            this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).showing() }
            else -> null
        }
        // Waits for the text to appear and fails with its name after 30 s.
        assertTrue("$text shown", idleUntil { showing() != null })
        var view = showing()!!
        // Climbs the parents to the nearest clickable view, the row or button a finger would hit.
        while (!view.isClickable) view = view.parent as View
        view.performClick()
    }

    /** Whether the drawer's toggle, search and the drawer's menu (Home chosen) are on. */
    private fun MainActivity.drawerAndSearch(): List<Boolean> {
        val toolbar = binding.mainFragmentContainer.toolbarMain
        // The third flag is whether the menu handled Home: false on the new install here, true
        // once categories are loaded.
        return listOf(toolbar.navigationIcon != null, toolbar.binding.sllSearch.visibility == View.VISIBLE,
            binding.navView.menu.performIdentifierAction(R.id.nav_item_home, 0))
    }

    @Test
    fun aNewInstallShowsOnlySettingsUntilItsFirstLoadAndAStartWithDataTheHomeScreen() {
        val first = wholeApp.startApp()
        assertTrue(idleUntil { first.screen() is SettingsFragment })
        // A new install shows only settings, with the toggle, search and Home all off.
        assertEquals(listOf(false, false, false), first.drawerAndSearch())

        // Two of the server's categories chosen and loaded: the loading screen gives way to home
        first.window.decorView.run {
            tap(app.getString(R.string.nav_categories))
            tap("Nature")
            tap("Towns")
            (first.screen() as SettingsFragment).binding.rvSetting.run { scrollToPosition(adapter!!.itemCount - 1) }
            tap(app.getString(R.string.loadCurrentCategories))
        }
        assertTrue(idleUntil { first.screen() is CategoriesMainFragment && texts(first.window.decorView).containsAll(listOf("Nature", "Towns")) })
        assertTrue(idleUntil { first.drawerAndSearch() == listOf(true, true, true) })

        // A second start over the same data opens home directly, with all three flags on.
        val main = wholeApp.startApp()
        assertTrue(idleUntil { texts(main.window.decorView).containsAll(listOf("Nature", "Towns")) })
        assertTrue(main.screen() is CategoriesMainFragment)
        assertEquals(listOf(true, true, true), main.drawerAndSearch())
        // The update work, with its progress notification
        assertTrue(WorkManager.getInstance(app).getWorkInfosForUniqueWork("update base").get().isNotEmpty())
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        assertTrue(notifications.allNotifications.any { it.channelId == "update-category" })
    }

    @Test
    fun drawerItemsOpenTheirScreensCloseTheDrawerAndKeyboardAndShowAsSelected() {
        wholeApp.downloadCategories()
        val main = wholeApp.startApp()
        val screens = mapOf(
            R.id.nav_item_settings to SettingsFragment::class.java,
            R.id.nav_item_home to CategoriesMainFragment::class.java,
            R.id.nav_item_categories_tree to CategoriesTreeFragment::class.java,
            R.id.nav_item_about to AboutFragment::class.java,
            R.id.nav_item_favorites to FavoriteCategoriesFragment::class.java,
            R.id.nav_item_notes to NotesFragment::class.java,
            R.id.nav_item_update to CategoriesMainFragment::class.java,
        )
        val drawer = main.binding.drawerLayout
        val search = main.binding.mainFragmentContainer.toolbarMain.binding
        val keyboard = app.getSystemService(InputMethodManager::class.java)
        // Each round opens the drawer without animation and raises the keyboard, so that the tap
        // is shown to close both.
        for ((item, screen) in screens) {
            drawer.openDrawer(GravityCompat.START, false)
            keyboard.showSoftInput(search.etSearch, 0)
            main.binding.navView.tap(main.binding.navView.menu.findItem(item).title.toString())
            assertTrue(idleUntil { main.screen()?.javaClass == screen })
            assertTrue(drawer.closes())
            assertFalse(shadowOf(keyboard).isSoftInputVisible)
            assertEquals(item, main.binding.navView.checkedItem?.itemId)
            // Settings and About hide search; the others show it
            val searchShown = item != R.id.nav_item_settings && item != R.id.nav_item_about
            assertEquals(if (searchShown) View.VISIBLE else View.GONE, search.sllSearch.visibility)
        }
        // mapOf keeps insertion order, so nav_item_update runs last and its CategoriesMainFragment
        // is the one checked. Its arguments can arrive after the screen itself, hence the separate
        // wait.
        idleUntil { main.screen()?.arguments != null }
        assertTrue(main.screen()!!.requireArguments().getBoolean("IS_LAST_UPDATED_CATEGORY"))
    }

    @Test
    fun backClosesTheDrawerThenSearchThenGoesBackAScreenThenAsksForASecondPress() {
        wholeApp.downloadCategories()
        val main = wholeApp.startApp()
        val toolbar = main.binding.mainFragmentContainer.toolbarMain
        main.binding.drawerLayout.openDrawer(GravityCompat.START, false)
        // The first back only closes the open drawer; search stays collapsed.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.binding.drawerLayout.closes())
        assertFalse(toolbar.isExpanded)

        // Opening search expands the toolbar, shows the filter row and switches to search results;
        // one back undoes all three.
        toolbar.binding.ibSearch.performClick()
        assertTrue(idleUntil { main.screen() is SearchResultsFragment })
        assertTrue(toolbar.isExpanded)
        assertEquals(View.VISIBLE, main.binding.mainFragmentContainer.rvFilters.visibility)
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(idleUntil { main.screen() is CategoriesMainFragment })
        assertFalse(toolbar.isExpanded)
        assertEquals(View.GONE, main.binding.mainFragmentContainer.rvFilters.visibility)

        main.binding.navView.menu.performIdentifierAction(R.id.nav_item_favorites, 0)
        assertTrue(idleUntil { main.screen() is FavoriteCategoriesFragment })
        assertTrue(main.binding.drawerLayout.closes())
        // From a screen opened through the drawer, back returns to home.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(idleUntil { main.screen() is CategoriesMainFragment })

        val hint = main.getString(R.string.tap_back_button_in_order_to_exit)
        // On home the first back doesn't finish the activity but shows the exit hint.
        main.onBackPressedDispatcher.onBackPressed()
        assertFalse(main.isFinishing)
        assertTrue(idleUntil { hint in texts(main.window.decorView) })
        // A second press after the 2 s the code gives asks again
        Thread.sleep(2_100)
        main.onBackPressedDispatcher.onBackPressed()
        assertFalse(main.isFinishing)
        assertTrue(idleUntil { hint in texts(main.window.decorView) })
        // A press within the 2 s after the previous one finishes the activity.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun pushMessageNotifiesAndItsTapOpensTheUpdateList() {
        wholeApp.downloadCategories()
        wholeApp.startApp()
        // Started as the messaging service starts it: through its MESSAGING_EVENT filter
        val event = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        assertEquals(UpdateFirebaseMessagingService::class.java.name, app.packageManager.resolveService(event, 0)!!.serviceInfo.name)
        // A space after a comma and an empty last item leave the ids as they are
        Robolectric.buildService(UpdateFirebaseMessagingService::class.java, event.putExtra("recourses_ids", "1, 2,")).create().startCommand(0, 1)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The update work the main window queued shows its progress too, on its own channel
        val channel = app.getString(R.string.default_notification_channel_id)
        assertTrue(idleUntil { notifications.allNotifications.any { it.channelId == channel } })
        // single also fails if that channel holds more than one notification.
        val notification = notifications.allNotifications.single { it.channelId == channel }
        assertEquals(app.getString(R.string.update), NotificationCompat.getContentTitle(notification))
        // The ids 1 and 2 from the message come out as the names Nature and Towns, one per line.
        assertEquals("Nature\nTowns", notification.extras.getCharSequence(NotificationCompat.EXTRA_BIG_TEXT).toString())

        // The notification's tap restarts from SplashActivity, which is expected to start the main
        // screen with NEW_RESOURCES set.
        val tap = shadowOf(notification.contentIntent).savedIntent
        Robolectric.buildActivity(SplashActivity::class.java, tap).setup()
        val next = awaitStartedActivity()!!
        assertTrue(next.getBooleanExtra("NEW_RESOURCES", false))
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // The loading screen fetches the updates, then gives way to the update list
        assertTrue(main.screen() is LoadingFragment)
        assertTrue(main.screen()!!.requireArguments().getBoolean("IS_LAST_UPDATED_CATEGORY"))
        assertTrue(idleUntil { main.screen() is CategoriesMainFragment })
        assertTrue(main.screen()!!.requireArguments().getBoolean("IS_LAST_UPDATED_CATEGORY"))
    }

    @Test
    fun anUncaughtExceptionOpensTheCrashScreenWithIt() {
        // The handler ends the process once the crash screen is started: this stops it there
        class ProcessEnds : Error()
        // Switches the wrapper between starting the crash screen and failing as if no activity
        // matched.
        var screenStarts = true
        val context = object : ContextWrapper(app) {
            override fun startActivity(intent: Intent) {
                if (!screenStarts) throw ActivityNotFoundException()
                super.startActivity(intent)
                throw ProcessEnds()
            }
        }
        // Replaces the Context single so code that resolves Context from Koin gets this wrapper.
        GlobalContext.get().loadModules(listOf(module { single<Context> { context } }), allowOverride = true)
        // The exception goes to the handler set below on its own thread; join returns once the
        // handler has run and ProcessEnds has ended that thread.
        val crashing = Thread { throw IllegalStateException("boom") }
        crashing.uncaughtExceptionHandler = (app as TestApp).crashHandler
        crashing.start()
        crashing.join()

        // The crash screen is built from the very intent the handler started.
        val crash = Robolectric.buildActivity(CrushActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The first two shown texts are the exception's string and a trace that starts with it and
        // names this test class, where the thread's lambda threw.
        val (title, description) = texts(crash.window.decorView)
        assertEquals("java.lang.IllegalStateException: boom", title)
        assertTrue(description, description.startsWith(title) && "MainActivityTest" in description)

        // When the screen can't be started, the handler App wrapped takes the exception
        screenStarts = false
        var passedOn: Throwable? = null
        val boom = IllegalStateException("boom")
        // A new CrashHandler around a recording handler: with the start failing, the very same
        // exception instance reaches the recorder.
        CrashHandler { _, e -> passedOn = e }.uncaughtException(Thread.currentThread(), boom)
        assertSame(boom, passedOn)
    }
}
