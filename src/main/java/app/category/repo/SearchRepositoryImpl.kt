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

    val searchApi: SearchDao by inject()
    @JvmField val categoryDao: Lazy<FiltersApi> = inject()
    @JvmField val filterDao: Lazy<SettingsDao> = inject()

    override suspend fun getFilters(): List<CategoriesFilterModel> {
        val res = ArrayList<CategoriesFilterModel>()
        // Makes one getFilterValues query per filter. Each value becomes a leaf with null children,
        // nested under its filter.
        for(x in searchApi.getAllFilters()) {
            val values = searchApi.getFilterValues(x.id)
            val vv = ArrayList<CategoriesFilterModel>()
            for (l in values) vv.add(CategoriesFilterModel(l.id, l.value, null))
            res.add(CategoriesFilterModel(x.id, x.value, ArrayList(vv)))
        }
        return res
    }
    override suspend fun searchCategory(name: String?, category1: Int, category2: ArrayList<Long>?): List<CategoryModel> {
        return withContext(Dispatchers.IO) {
            try {
                // A null category2 is sent as an empty list. Any exception yields an empty list,
                // so a failure looks the same as no match.
                searchApi.search(name.orEmpty(), category1, category2 ?: listOf()).toCategoryModels()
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
