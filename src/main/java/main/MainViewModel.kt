package main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alralio.explore.model.Category
import com.alralio.explore.model.FilterChip
import data.SearchService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import repository.CategoryRepository
import repository.LoadCategoryRepository

/**
 * The main screen: whether there is data to show, the search with its filter chips, and what an id
 * opens. The search results screen shares it with the activity.
 */
class MainViewModel(
    private val searchService: SearchService,
    private val filterRepository: LoadCategoryRepository,
    val categoryRepository: CategoryRepository,
) : ViewModel() {

    /** Whether categories are stored: with none, only the settings are open to the user. */
    @JvmField
    val hasData = MutableLiveData<Boolean>()

    /** The filter chips shown while searching: the chosen values of each stored filter. */
    @JvmField
    val filterItems = MutableLiveData<List<FilterChip>>()

    @JvmField
    var filterChips: List<FilterChip> = emptyList()

    /** The ids of the selected chips; the search keeps the results that have one of them. */
    @JvmField
    val selectedIds = ArrayList<Long>()

    @JvmField
    var query = ""

    @JvmField
    var page = 0

    /** The page the results were last loaded from, null before the first. */
    @JvmField
    var pageKey: Any? = null

    @JvmField
    val results = MutableLiveData<List<Category>>()

    @JvmField
    val loading = MutableLiveData<Boolean>()

    /** A result the user chose: its id, the result and whether it is a category. */
    @JvmField
    val selectedItem = MutableLiveData<Triple<Long, Category, Boolean>?>()

    var job: Job? = null

    init {
        checkData()
    }

    /** Reads whether categories are stored: at the start, and again once the first load is done. */
    fun checkData() {
        viewModelScope.launch(Dispatchers.IO) { hasData.postValue(!categoryRepository.isEmptyCategoryBase()) }
    }

    /**
     * Loads one page of results for query; page 0 replaces the results, a later page adds to them.
     */
    fun search(query: String, page: Int, ids: ArrayList<Long>): Job {
        val filters = ArrayList(ids)
        loading.value = true
        return viewModelScope.launch(Dispatchers.IO) {
            val found = searchService.repository.value.searchCategory(query, page, filters).map { Category.from(it) }
            val shown = if (page == 0) found else results.value.orEmpty() + found
            pageKey = page
            results.postValue(shown)
            loading.postValue(false)
        }
    }

    /** Leaves the search: the query, results, selection and paging start again. */
    fun clearSearch() {
        job?.cancel()
        query = ""
        page = 0
        pageKey = null
        selectedIds.clear()
        results.value = emptyList()
    }

    /**
     * Makes the filter chips for the search: each filter that has chosen values, with those values.
     */
    suspend fun loadFilterChips() {
        val chosen = filterRepository.settings().filters.toSet()
        filterChips = searchService.repository.value.filters().mapNotNull { filter ->
            val values = filter.variants.orEmpty().filter { it.id in chosen }
            if (values.isEmpty()) null
            else FilterChip(filter.id, filter.value, false, values.map { FilterChip(it.id, it.value, it.id in selectedIds, null) })
        }
        filterItems.postValue(filterChips)
    }

    /** Opens a result: posts it with whether it is a category; null clears the choice. */
    fun selectItem(item: Category?) {
        val id = item?.id ?: return run { selectedItem.value = null }
        viewModelScope.launch(Dispatchers.IO) {
            selectedItem.postValue(Triple(id, item, categoryRepository.existsCategory(id)))
        }
    }
}
