package com.alralio.explore

import org.koin.core.context.stopKoin
import org.robolectric.TestLifecycleApplication
import java.lang.reflect.Method

/**
 * Robolectric runs every test under this App (it looks for "Test" + the manifest's application
 * name). App starts Koin, which is global, so each test stops it again for the next App.
 */
class TestApp : App(), TestLifecycleApplication {
    /** The uncaught-exception handler App installed (the crash screen's). */
    lateinit var crashHandler: Thread.UncaughtExceptionHandler

    override fun onCreate() {
        val jvmHandler = Thread.getDefaultUncaughtExceptionHandler()
        // Android's runtime installs a handler before any application starts, and App wraps it
        Thread.setDefaultUncaughtExceptionHandler(jvmHandler ?: Thread.UncaughtExceptionHandler { _, _ -> })
        super.onCreate()
        crashHandler = Thread.getDefaultUncaughtExceptionHandler()
        // App's crash screen ends the process: the test JVM keeps its own handling
        Thread.setDefaultUncaughtExceptionHandler(jvmHandler)
    }

    override fun beforeTest(method: Method) {}

    override fun prepareTest(test: Any) {}

    override fun afterTest(method: Method) {
        stopKoin()
    }
}
