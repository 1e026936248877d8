package com.alralio.explore

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import app.article.viewmodel.FavouriteArticlesViewModel
import app.repository.DatabaseSettingsRepository
import main.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.CategoriesRepository
import repository.CategoryRepository
import repository.FilterRepository

@RunWith(RobolectricTestRunner::class)
class AppTest {

    @Test
    fun startCreatesChannelsAndSubscribesToUpdates() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        assertEquals(3, app.getSystemService(NotificationManager::class.java).notificationChannels.size)
        shadowOf(Looper.getMainLooper()).idle()
        val prefs = app.getSharedPreferences("settings_fragment", Context.MODE_PRIVATE)
        assertTrue(prefs.getBoolean("IS_NOTIFICATIONS_SET", false))
        assertTrue(prefs.getBoolean("IS_NOTIFICATIONS_ENABLED", false))
    }

    @Test
    fun helperCountsStartedActivities() {
        val app = RuntimeEnvironment.getApplication() as App
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        assertEquals(1, app.helper.activityStack.size)
        controller.pause().stop()
        assertTrue(app.helper.activityStack.isEmpty())
    }

    @OptIn(KoinInternalApi::class)
    @Test
    fun everyKoinDefinitionResolves() {
        val koin = GlobalContext.get()
        // The keys that screens, services and workers ask for under their own names
        val asked = listOf(FilterRepository::class, CategoriesRepository::class, CategoryRepository::class,
            DatabaseSettingsRepository::class, MainViewModel::class, FavouriteArticlesViewModel::class)
        val defined = koin.instanceRegistry.instances.values.toSet()
            .flatMap { listOf(it.beanDefinition.primaryType) + it.beanDefinition.secondaryTypes }
        for (type in asked + defined) {
            val instance: Any = koin.get(type, null, null)
            assertTrue(type.toString(), type.isInstance(instance))
        }
    }
}
