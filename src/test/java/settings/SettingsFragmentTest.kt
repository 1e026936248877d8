/*
 * Robolectric tests of the Settings screen under the WholeApp rule. Each test opens Settings with
 * openSettings, which replaces main. It then reaches list rows through row, tap and checked, which
 * scroll each position into view first, and reaches the last row's buttons and switches through
 * settingsRow. Results are checked in the shown texts, the screens recorded by screensShown, the
 * unique work, the shared preferences, Robolectric's shadows and the static state of the
 * FirebaseMessaging stub, which tearDown resets.
 */
package settings

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import about.AboutFragment
import app.categories.CategoriesMainFragment
import app.explore.load.LoadingFragment
import com.alralio.explore.LaunchApp.Companion.idleUntil
import com.alralio.explore.LaunchApp.Companion.texts
import com.alralio.explore.MainActivity
import com.alralio.explore.R
import com.alralio.explore.WholeApp
import com.alralio.explore.WholeApp.Companion.screen
import com.alralio.explore.settings.AutoUpdateService
import com.alralio.explore.widgets.ResizableImageView
import com.alralio.explore.widgets.ResizableTextView
import com.google.firebase.messaging.FirebaseMessaging
import filter.FilterViewHolder
import java.io.IOException
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.Collections
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Settings: the filter tree and its load button, the switches, the text and image sizes. */
@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read fetches the prefsSettings file anew; the tests read prefAutoUpdate
     * and prefReverseLayout from it.
     */
    private val prefs get() = app.getSharedPreferences("prefsSettings", Context.MODE_PRIVATE)
    private lateinit var main: MainActivity

    @get:Rule
    val wholeApp = WholeApp()

    @After
    fun tearDown() {
        // failure is static and makes each stub subscribe or unsubscribe fail while it is set, so
        // it is cleared after each test to keep it from reaching the next one.
        FirebaseMessaging.failure = null
    }

    /** Starts the app and shows Settings: the first screen without data, from the drawer with data. */
    private fun openSettings(fromDrawer: Boolean) {
        main = wholeApp.startApp()
        // Without fromDrawer nothing is tapped: the test relies on Settings being the first screen
        // when there is no data.
        if (fromDrawer) main.binding.navView.menu.performIdentifierAction(R.id.nav_item_settings, 0)
        assertTrue(idleUntil { (main.screen() as? SettingsFragment)?.view != null && rows().visibility == View.VISIBLE })
    }

    /** The screens the main window shows from now on, in order. */
    private fun screensShown(): List<Class<*>> {
        val shown = mutableListOf<Class<*>>()
        // From now on this records each fragment whose view is created on the activity's fragment
        // manager; recursive is false, so fragments in child managers are left out. Call it before
        // the action whose screens are checked.
        main.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                shown += f.javaClass
            }
        }, false)
        return shown
    }

    private fun rows() = (main.screen() as SettingsFragment).binding.rvSetting

    private fun idle() = idleUntil { true }

    /** The row at position, scrolled into view. */
    private fun row(position: Int): RecyclerView.ViewHolder {
        // A RecyclerView has view holders only for laid-out positions, so the list scrolls there
        // first; the wait's result is not checked, and the !! below fails instead.
        rows().scrollToPosition(position)
        idleUntil { rows().findViewHolderForAdapterPosition(position) != null }
        return rows().findViewHolderForAdapterPosition(position)!!
    }

    /** The first row from position from on that shows text. */
    private fun row(text: String, from: Int = 0) =
        (from until rows().adapter!!.itemCount).asSequence().map { row(it) }.first { text in texts(it.itemView) }

    private fun tap(text: String, from: Int = 0) {
        row(text, from).itemView.performClick()
        idle()
    }

    private fun checked(text: String, from: Int = 0) = row(text, from).itemView.findViewById<View>(R.id.btnFilterItemCheck).isSelected

    /** The settings row at the end of the list. */
    private fun settingsRow() = (row(rows().adapter!!.itemCount - 1) as FilterViewHolder.LoadButtonViewHolder).binding

    /**
     * State of the unique work named loading new data, or null when none was enqueued;
     * singleOrNull also gives null if there were several.
     */
    private fun loadWork() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("loading new data").get().singleOrNull()?.state

    @Test
    fun filterTreeIsChosenInAndWithoutDataTheLoadingScreenLoadsTheChoiceThenHomeShowsIt() {
        openSettings(fromDrawer = false)
        // Row count with the group closed; opening the categories group adds four rows, and
        // closing it brings the count back to this.
        val shown = rows().adapter!!.itemCount
        tap(main.getString(R.string.nav_categories))
        // Adapter position of the group header, passed as from so that Select all is looked up
        // from this group on.
        val group = row(main.getString(R.string.nav_categories)).bindingAdapterPosition
        assertEquals(shown + 4, rows().adapter!!.itemCount)
        assertTrue(main.getString(R.string.collapse) in texts(row(group).itemView))
        tap("Nature")
        assertTrue(checked("Nature"))
        // One checked child leaves Select all off; Select all then checks all three, and
        // unchecking Kitchen turns it off again.
        assertFalse(checked("Select all", group))
        tap("Select all", group)
        assertTrue(listOf("Nature", "Towns", "Kitchen").all { checked(it) })
        tap("Kitchen")
        assertFalse(checked("Kitchen"))
        assertFalse(checked("Select all", group))
        tap(main.getString(R.string.nav_categories))
        assertEquals(shown, rows().adapter!!.itemCount)

        // Recording starts before the press, so the list holds exactly the screens the load shows:
        // LoadingFragment, then CategoriesMainFragment.
        val screens = screensShown()
        settingsRow().btnLoadCurrent.performClick()
        assertTrue(idleUntil { main.screen() is CategoriesMainFragment })
        assertEquals(listOf(LoadingFragment::class.java, CategoriesMainFragment::class.java), screens)
        assertTrue(idleUntil { texts(main.window.decorView).containsAll(listOf("Nature", "Towns")) })
        assertFalse("Kitchen" in texts(main.window.decorView))

        // The choice is kept: Settings shows it on the next start
        openSettings(fromDrawer = true)
        tap(main.getString(R.string.nav_categories))
        assertEquals(listOf(true, true, false), listOf("Nature", "Towns", "Kitchen").map { checked(it) })
    }

    @Test
    fun withDataTheLoadAsksToNotifyThenTheDownloadWorkLoadsTheChoiceAndHomeShowsIt() {
        wholeApp.downloadCategories()
        openSettings(fromDrawer = true)
        tap(main.getString(R.string.nav_categories))
        tap("Kitchen")
        settingsRow().btnLoadCurrent.performClick()
        // With data, the load first asks for POST_NOTIFICATIONS, and the button already shows the
        // cancel text while the request waits.
        assertTrue(idleUntil { shadowOf(main).lastRequestedPermission != null })
        val asked = shadowOf(main).lastRequestedPermission
        assertArrayEquals(arrayOf(POST_NOTIFICATIONS), asked.requestedPermissions)
        assertEquals(main.getString(R.string.cancel_load_new_data), settingsRow().btnLoadCurrent.text)

        shadowOf(app).grantPermissions(POST_NOTIFICATIONS)
        // Robolectric records the request but does not answer it, so the test grants the
        // permission in the shadow and delivers the result itself.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(idleUntil { main.screen() is CategoriesMainFragment })
        assertTrue(idleUntil { texts(main.window.decorView).containsAll(listOf("Nature", "Towns", "Kitchen")) })
        assertEquals(WorkInfo.State.SUCCEEDED, loadWork())
    }

    @Test
    fun whileTheDownloadRunsTheButtonCancelsItAndAFailedDownloadShowsTheErrorMessage() {
        wholeApp.downloadCategories()
        // Granted up front, so the press below goes straight to the download with no permission
        // step to answer.
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS)
        openSettings(fromDrawer = true)
        tap(main.getString(R.string.nav_categories))
        tap("Kitchen")
        val load = main.getString(R.string.loadCurrentCategories)
        // The content server takes the requests and answers none until it goes
        val port = wholeApp.server.port()
        wholeApp.server.stop()
        // A plain socket on loopback, backlog 50, takes over the stopped server's port; it accepts
        // connections but never reads or answers them, so the download hangs in flight.
        val held = ServerSocket(port, 50, InetAddress.getLoopbackAddress())
        val requests = Collections.synchronizedList(mutableListOf<Socket>())
        thread { try { while (true) requests.add(held.accept()) } catch (e: IOException) {} }

        settingsRow().btnLoadCurrent.performClick()
        // Also waits for a connection, so the cancel below hits a download that has really
        // started.
        assertTrue(idleUntil { loadWork() == WorkInfo.State.RUNNING && requests.isNotEmpty() })
        idle()
        assertEquals(main.getString(R.string.cancel_load_new_data), settingsRow().btnLoadCurrent.text)
        settingsRow().btnLoadCurrent.performClick()
        assertTrue(idleUntil { loadWork() == WorkInfo.State.CANCELLED && settingsRow().btnLoadCurrent.text == load })
        assertNull(ShadowToast.getTextOfLatestToast())

        held.close()
        // With nothing listening on the port any more, the next download fails: the work ends
        // FAILED, the error toast shows and Settings stays on screen.
        requests.forEach { it.close() }
        settingsRow().btnLoadCurrent.performClick()
        assertTrue(idleUntil { loadWork() == WorkInfo.State.FAILED && settingsRow().btnLoadCurrent.text == load })
        assertEquals(main.getString(R.string.message_error_during_loading), ShadowToast.getTextOfLatestToast())
        assertTrue(main.screen() is SettingsFragment)
    }

    @Test
    fun withoutDataAFailedLoadReturnsToSettingsWithTheErrorMessage() {
        openSettings(fromDrawer = false)
        tap(main.getString(R.string.nav_categories))
        tap("Nature")
        // The server is stopped before the press, so the load fails; without data it runs in
        // LoadingFragment, which goes back to Settings.
        wholeApp.server.stop()
        val screens = screensShown()
        settingsRow().btnLoadCurrent.performClick()
        assertTrue(idleUntil { main.screen() is SettingsFragment && ShadowToast.getTextOfLatestToast() != null })
        assertEquals(listOf(LoadingFragment::class.java, SettingsFragment::class.java), screens)
        assertEquals(main.getString(R.string.message_error_during_loading), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun notificationsSwitchLeavesAndJoinsTheUpdatesTopicKeepsTheChoiceAndAFailureTurnsItBack() {
        openSettings(fromDrawer = false)
        // Where App keeps the subscription it made at the first start
        val notifications = app.getSharedPreferences("settings_fragment", Context.MODE_PRIVATE)
        val switch = settingsRow().notificationSwitch
        assertTrue(switch.isChecked)

        switch.performClick()
        idle()
        // Turning the switch off removes the updates topic in the stub and stores false.
        assertFalse("updates" in FirebaseMessaging.topics)
        assertFalse(notifications.getBoolean("IS_NOTIFICATIONS_ENABLED", true))
        assertTrue(switch.isClickable)
        switch.performClick()
        idle()
        assertTrue("updates" in FirebaseMessaging.topics)
        assertTrue(notifications.getBoolean("IS_NOTIFICATIONS_ENABLED", false))

        // Offline: the switch goes back once and the choice stays
        FirebaseMessaging.failure = IOException("offline")
        switch.performClick()
        idle()
        // With failure set, the stub's request fails at once; the switch turns back on, and both
        // the topic and the stored choice keep their earlier values.
        assertTrue(switch.isChecked)
        assertTrue(switch.isClickable)
        assertTrue("updates" in FirebaseMessaging.topics)
        assertTrue(notifications.getBoolean("IS_NOTIFICATIONS_ENABLED", false))
    }

    @Test
    fun autoUpdateSwitchAsksForTheBatteryExemptionThenStartsTheServiceAndOffStopsIt() {
        openSettings(fromDrawer = false)
        // The application's shadow records started services; each nextStartedService call takes
        // the next one off and gives null when none is left.
        val started = shadowOf(app)
        settingsRow().autoUpdateSwitch.performClick()
        idle()
        // Without the exemption, turning the switch on first opens the system screen that asks for
        // it, for the app's own package, before anything is stored or started.
        val asked = shadowOf(main).nextStartedActivityForResult
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, asked.intent.action)
        assertEquals("package:${app.packageName}", asked.intent.dataString)
        assertFalse(prefs.getBoolean("prefAutoUpdate", false))
        assertNull(started.nextStartedService)

        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        // The exemption is set in the PowerManager shadow, and then the OK result is delivered by
        // hand.
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, null)
        idle()
        assertTrue(prefs.getBoolean("prefAutoUpdate", false))
        assertTrue(settingsRow().autoUpdateSwitch.isChecked)
        val start = started.nextStartedService
        assertEquals(AutoUpdateService::class.java.name, start.component!!.className)
        assertEquals("com.alralio.explore.START_FOREGROUND_ACTION", start.action)
        assertNull(started.nextStartedService)

        settingsRow().autoUpdateSwitch.performClick()
        // Turning the switch off also goes through startService, with STOP_FOREGROUND_ACTION, and
        // stores false at once.
        assertEquals("com.alralio.explore.STOP_FOREGROUND_ACTION", started.nextStartedService.action)
        assertFalse(prefs.getBoolean("prefAutoUpdate", true))
        // With the exemption the switch starts the service at once
        settingsRow().autoUpdateSwitch.performClick()
        assertEquals("com.alralio.explore.START_FOREGROUND_ACTION", started.nextStartedService.action)
        assertTrue(prefs.getBoolean("prefAutoUpdate", false))
        // Drains every activity started for result since then and checks that none asks for the
        // exemption again.
        assertTrue(generateSequence { shadowOf(main).nextStartedActivityForResult }.none { it.intent.action == asked.intent.action })
    }

    @Test
    fun toolbarGoesToTheBottomAndTextAndImageSizesChangeTheHomeListAndTheAboutPage() {
        wholeApp.downloadCategories()
        openSettings(fromDrawer = true)
        val container = main.binding.mainFragmentContainer.container
        val toolbar = main.binding.mainFragmentContainer.toolbarMain
        settingsRow().reverseLayoutSwitch.performClick()
        assertSame(toolbar, container.getChildAt(container.childCount - 1))
        assertTrue(prefs.getBoolean("prefReverseLayout", false))
        // The main window made again (the next start) keeps the choice
        openSettings(fromDrawer = true)
        val again = main.binding.mainFragmentContainer
        // In the new activity the toolbar is already last and the switch is checked; turning the
        // switch off moves the toolbar back to the first child.
        assertSame(again.toolbarMain, again.container.getChildAt(again.container.childCount - 1))
        assertTrue(settingsRow().reverseLayoutSwitch.isChecked)
        settingsRow().reverseLayoutSwitch.performClick()
        assertSame(again.toolbarMain, again.container.getChildAt(0))
        assertFalse(prefs.getBoolean("prefReverseLayout", true))

        // The slider shows the size above caption_2 (12sp) at once and keeps it when let go
        val seekBar = settingsRow().seekBarTextSize
        seekBar.progress = 8
        // Progress 8 over the 12sp base gives 20sp, which is turned into pixels with the display
        // metrics and compared within 0.01.
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20f, app.resources.displayMetrics)
        assertEquals(px, settingsRow().textSizeView.textSize, 0.01f)
        // Setting progress from code calls onProgressChanged but not the tracking callbacks, so
        // the test calls onStopTrackingTouch itself to have the size kept.
        shadowOf(seekBar).onSeekBarChangeListener.onStopTrackingTouch(seekBar)
        settingsRow().imageSizeLarge.performClick()
        assertEquals(listOf(false, false, true), settingsRow().run { listOf(imageSizeSmall, imageSizeMedium, imageSizeLarge) }.map { it.isSelected })

        main.binding.navView.menu.performIdentifierAction(R.id.nav_item_home, 0)
        // Looked up again on each call, since Home's views appear only after the drawer switches
        // to it.
        val description = { views<ResizableTextView>(main.window.decorView).firstOrNull { it.text == "Walks, forests and rivers" } }
        assertTrue(idleUntil { description()?.textSize == px })
        val padding = app.resources.getDimension(R.dimen.offset_2).toInt()
        // isNotEmpty keeps an empty list from passing, since all is true for one; after the large
        // size was chosen, each image shown on Home carries the offset_2 padding.
        assertTrue(idleUntil { views<ResizableImageView>(main.window.decorView).run { isNotEmpty() && all { it.paddingLeft == padding } } })

        main.binding.navView.menu.performIdentifierAction(R.id.nav_item_about, 0)
        assertTrue(idleUntil { (main.screen() as? AboutFragment)?.view != null })
        assertEquals(20, (main.screen() as AboutFragment).binding.wvAbout.settings.defaultFontSize)
    }

    /** The views shown under v. */
    private fun shown(v: View): List<View> = when {
        // isShown is false when the view or any of its ancestors is not visible, so hidden
        // subtrees add nothing.
        !v.isShown -> emptyList()
        v is ViewGroup -> listOf(v) + (0 until v.childCount).flatMap { shown(v.getChildAt(it)) }
        else -> listOf(v)
    }

    private inline fun <reified T : View> views(v: View): List<T> = shown(v).filterIsInstance<T>()
}
