package app.category.repo

import api.FiltersApi
import app.domain.SearchRepository
import app.dao.SearchDao
import app.dao.SettingsDao
import app.library.model.CategoriesFilterModel
import app.library.model.CategoryModel
import app.splash.viewmodel.PrintErrorFunction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SearchRepositoryImpl: SearchRepository, KoinComponent {

    val searchDao: SearchDao by inject()
    @JvmField val filtersApi: Lazy<FiltersApi> = inject()
    @JvmField val settingsDao: Lazy<SettingsDao> = inject()

    override suspend fun getFilters(): List<CategoriesFilterModel> {
        val filters = ArrayList<CategoriesFilterModel>()
        // Makes one getFilterValues query per filter. Each value becomes a leaf with null children,
        // nested under its filter.
        for(filter in searchDao.getAllFilters()) {
            val values = searchDao.getFilterValues(filter.id)
            val children = ArrayList<CategoriesFilterModel>()
            for (value in values) children.add(CategoriesFilterModel(value.id, value.value, null))
            filters.add(CategoriesFilterModel(filter.id, filter.value, ArrayList(children)))
        }
        return filters
    }
    override suspend fun searchCategory(query: String?, page: Int, filters: ArrayList<Long>?): List<CategoryModel> {
        return withContext(Dispatchers.IO) {
            try {
                // Null filters are sent as an empty list. Any exception yields an empty list,
                // so a failure looks the same as no match.
                searchDao.search(query.orEmpty(), page, filters ?: listOf()).toCategoryModels()
            } catch (ex: Exception) {
                listOf()
            }
        }
    }
    override suspend fun loadFilters() {
        withContext(Dispatchers.IO) {
            // FilterLoader is the block run here: it asks the server for the filters changed since
            // the last time, and its callback stores them.
            @Suppress("UNCHECKED_CAST")
            (FilterLoader(this@SearchRepositoryImpl, PrintErrorFunction, null) as suspend CoroutineScope.() -> Unit)(this)
        }
    }

}
