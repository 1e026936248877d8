package com.alralio.explore

import ContentServer
import android.app.NotificationManager
import android.view.View
import androidx.core.app.NotificationCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import about.AboutFragment
import app.categories.CategoriesMainFragment
import app.categories.CategoriesTreeFragment
import app.categories.CategoriesTreeFragment2
import app.categories.FavoriteCategoriesFragment
import app.explore.load.LoadingFragment
import app.explore.load.LoadingViewModel
import app.network.NetworkModule
import com.alralio.explore.LaunchApp.Companion.awaitStartedActivity
import com.alralio.explore.LaunchApp.Companion.idleUntil
import com.alralio.explore.LaunchApp.Companion.texts
import com.alralio.explore.common.UpdateFirebaseMessagingService
import com.alralio.explore.splash.SplashActivity
import com.dravavel.domain.state.UpdateCategoryInfo
import kotlinx.coroutines.runBlocking
import notes.NotesFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.CategoryRepository
import repository.FilterRepository
import settings.SettingsFragment
import java.nio.file.Path

/** The app's shell: the start through the splash screen, the drawer, back, and the push message. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: ContentServer

    @Before
    fun setUp() {
        server = ContentServer.start(0, Path.of("stubs/server/content.json"))
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, "http://127.0.0.1:${server.port()}/")
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
    }

    @After
    fun tearDown() {
        System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
        server.stop()
    }

    /**
     * Chooses the server's root categories Nature (1) and Towns (2) and loads them, as the settings'
     * load button has the app do on a new install (through the loading screen's view model).
     */
    private fun downloadCategories() = runBlocking {
        val none = emptyList<Long>()
        val koin = GlobalContext.get()
        koin.get<FilterRepository>().updateSelectedIdsForDownload(UpdateCategoryInfo.Add(listOf(1L, 2L), none), UpdateCategoryInfo.Remove(none, none))
        val loading = LoadingViewModel(koin.get<CategoryRepository>(), koin.get<FilterRepository>())
        loading.downloadCategories(5, 20, System.currentTimeMillis() / 1000)
        // isLoading is posted to the main looper: true once the data is stored
        idleUntil { loading.isLoading.value != null }
        assertEquals(true, loading.isLoading.value)
    }

    /** Starts the app from its launcher screen and returns the main screen that it opens. */
    private fun startApp(): MainActivity {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val next = awaitStartedActivity()!!
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertFalse(next.getBooleanExtra("NEW_RESOURCES", true))
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    private fun MainActivity.screen(): Fragment? = supportFragmentManager.findFragmentById(R.id.fragment_container)

    /** Whether the drawer ends up closed; Robolectric draws no frames, so its slide is stepped here. */
    private fun DrawerLayout.closes() = idleUntil { computeScroll(); !isDrawerOpen(GravityCompat.START) }

    @Test
    fun firstStartOpensSettingsAndAStartWithDataTheHomeScreenWithTheServersCategories() {
        val first = startApp()
        assertTrue(idleUntil { first.screen() is SettingsFragment })
        assertEquals(View.GONE, first.binding.mainFragmentContainer.toolbarMain.binding.sllSearch.visibility)

        downloadCategories()
        val main = startApp()
        assertTrue(idleUntil { texts(main.window.decorView).containsAll(listOf("Nature", "Towns")) })
        assertTrue(main.screen() is CategoriesMainFragment)
    }

    @Test
    fun drawerOpensEachOfItsScreens() {
        downloadCategories()
        val main = startApp()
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
        downloadCategories()
        val main = startApp()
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
        downloadCategories()
        startApp()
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
