package app.di

import android.app.Application
import app.category.repo.AppServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.module.Module
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DefinitionsTest {
    private val app = AppServer()

    @After
    fun stop() = app.stop()

    /** The view-model and service modules, filled as AppModules fills them, give a working object for every key. */
    @OptIn(KoinInternalApi::class)
    @Test
    fun everyViewModelAndServiceDefinitionResolves() {
        val viewModels = Module(false).also { ViewModelModule.INSTANCE.invoke(it) }
        val services = Module(false).also { DataSourceModule.INSTANCE.invoke(it) }
        app.koin.loadModules(listOf(viewModels, services))
        val types = (viewModels.mappings.values + services.mappings.values).map { it.beanDefinition.primaryType }.toSet()
        assertTrue(types.size >= 12)
        for (type in types) {
            val instance: Any = app.koin.get(type, null, null)
            assertTrue(type.toString(), type.isInstance(instance))
        }
    }
}
