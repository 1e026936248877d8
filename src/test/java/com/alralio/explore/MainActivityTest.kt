package com.alralio.explore

import android.app.NotificationManager
import android.view.View
import androidx.core.app.NotificationCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import about.AboutFragment
import app.categories.CategoriesMainFragment
import app.categories.CategoriesTreeFragment
import app.categories.CategoriesTreeFragment2
import app.categories.FavoriteCategoriesFragment
import app.explore.load.LoadingFragment
import com.alralio.explore.LaunchApp.Companion.awaitStartedActivity
import com.alralio.explore.LaunchApp.Companion.idleUntil
import com.alralio.explore.LaunchApp.Companion.texts
import com.alralio.explore.WholeApp.Companion.screen
import com.alralio.explore.common.UpdateFirebaseMessagingService
import com.alralio.explore.splash.SplashActivity
import notes.NotesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import settings.SettingsFragment

/** The app's shell: the start through the splash screen, the drawer, back, and the push message. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @get:Rule
    val wholeApp = WholeApp()

    /** Whether the drawer ends up closed; Robolectric draws no frames, so its slide is stepped here. */
    private fun DrawerLayout.closes() = idleUntil { computeScroll(); !isDrawerOpen(GravityCompat.START) }

    @Test
    fun firstStartOpensSettingsAndAStartWithDataTheHomeScreenWithTheServersCategories() {
        val first = wholeApp.startApp()
        assertTrue(idleUntil { first.screen() is SettingsFragment })
        assertEquals(View.GONE, first.binding.mainFragmentContainer.toolbarMain.binding.sllSearch.visibility)

        wholeApp.downloadCategories()
        val main = wholeApp.startApp()
        assertTrue(idleUntil { texts(main.window.decorView).containsAll(listOf("Nature", "Towns")) })
        assertTrue(main.screen() is CategoriesMainFragment)
    }

    @Test
    fun drawerOpensEachOfItsScreens() {
        wholeApp.downloadCategories()
        val main = wholeApp.startApp()
        val screens = mapOf(
            R.id.nav_item_home to CategoriesMainFragment::class.java,
            R.id.nav_item_categories_tree to CategoriesTreeFragment::class.java,
            R.id.nav_item_favorites to FavoriteCategoriesFragment::class.java,
            R.id.nav_item_notes to NotesFragment::class.java,
            R.id.nav_item_update to CategoriesMainFragment::class.java,
            R.id.nav_item_settings to SettingsFragment::class.java,
            R.id.nav_item_about to AboutFragment::class.java,
        )
        val drawer = main.binding.drawerLayout
        for ((item, screen) in screens) {
            drawer.openDrawer(GravityCompat.START, false)
            assertTrue(main.binding.navView.menu.performIdentifierAction(item, 0))
            idleUntil { main.screen()?.javaClass == screen }
            assertEquals(screen, main.screen()?.javaClass)
            assertTrue(drawer.closes())
        }
        main.binding.navView.menu.performIdentifierAction(R.id.nav_item_update, 0)
        idleUntil { main.screen()?.arguments != null }
        assertTrue(main.screen()!!.requireArguments().getBoolean("IS_LAST_UPDATED_CATEGORY"))
    }

    @Test
    fun backClosesTheDrawerThenSearchThenAsksForASecondPress() {
        wholeApp.downloadCategories()
        val main = wholeApp.startApp()
        val toolbar = main.binding.mainFragmentContainer.toolbarMain
        main.binding.drawerLayout.openDrawer(GravityCompat.START, false)
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.binding.drawerLayout.closes())
        assertFalse(toolbar.isExpanded)

        toolbar.binding.ibSearch.performClick()
        assertTrue(idleUntil { main.screen() is CategoriesTreeFragment2 })
        assertTrue(toolbar.isExpanded)
        assertEquals(View.VISIBLE, main.binding.mainFragmentContainer.rvFilters.visibility)
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(idleUntil { main.screen() is CategoriesMainFragment })
        assertFalse(toolbar.isExpanded)
        assertEquals(View.GONE, main.binding.mainFragmentContainer.rvFilters.visibility)

        main.onBackPressedDispatcher.onBackPressed()
        assertFalse(main.isFinishing)
        assertTrue(idleUntil { main.getString(R.string.tap_back_button_in_order_to_exit) in texts(main.window.decorView) })
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun pushMessageNotifiesAndItsTapOpensTheUpdateList() {
        wholeApp.downloadCategories()
        wholeApp.startApp()
        Robolectric.buildService(UpdateFirebaseMessagingService::class.java,
            android.content.Intent().putExtra("recourses_ids", "1,2")).create().startCommand(0, 1)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The update work the main window queued shows its progress too, on its own channel
        val channel = app.getString(R.string.default_notification_channel_id)
        assertTrue(idleUntil { notifications.allNotifications.any { it.channelId == channel } })
        val notification = notifications.allNotifications.single { it.channelId == channel }
        assertEquals(app.getString(R.string.update), NotificationCompat.getContentTitle(notification))
        assertEquals("Nature\nTowns", notification.extras.getCharSequence(NotificationCompat.EXTRA_BIG_TEXT).toString())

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
}
