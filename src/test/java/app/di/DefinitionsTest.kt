package app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import app.article.viewmodel.FavouriteArticlesViewModel
import app.categories2.CategoriesAdapter
import app.categories2.CategoriesHistoryAdapter
import app.categories2.FilterChipAdapter
import app.repository.DatabaseSettingsRepository
import com.alralio.explore.App
import com.alralio.explore.WholeApp
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import main.MainViewModel
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import repository.CategoriesRepository
import repository.CategoryRepository
import repository.LoadCategoryRepository

@RunWith(RobolectricTestRunner::class)
class DefinitionsTest {
    @get:Rule
    val wholeApp = WholeApp()

    /**
     * App's Koin, with every module App loads (data, screens' adapters, view models, services), gives a
     * working object for each key that a module defines and each that the app asks for by its own name.
     */
    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDefinitionOfAppResolves() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        val koin = GlobalContext.get()
        val asked = listOf(LoadCategoryRepository::class, CategoriesRepository::class, CategoryRepository::class,
            DatabaseSettingsRepository::class, MainViewModel::class, FavouriteArticlesViewModel::class)
        val defined = koin.instanceRegistry.instances.values.toSet()
            .flatMap { listOf(it.beanDefinition.primaryType) + it.beanDefinition.secondaryTypes }
        // the screens' adapters among them
        assertTrue(defined.containsAll(listOf(CategoriesAdapter::class, FilterChipAdapter::class, CategoriesHistoryAdapter::class)))
        val viewModels = ViewModelStore()
        for (type in asked + defined) {
            val instance: Any = koin.get(type, null, null)
            assertTrue(type.toString(), type.isInstance(instance))
            if (instance is ViewModel) viewModels.put(type.toString(), instance)
        }
        // The view models' first loads end here, not in a later test's database
        runBlocking {
            viewModels.keys().map { viewModels.get(it)!!.viewModelScope.coroutineContext.job }.flatMap { it.children.toList() }.joinAll()
        }
        viewModels.clear()
    }
}
