package settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alralio.explore.R
import com.dravavel.domain.state.UpdateCategoryInfo
import data.SearchService
import data.UpdateIntervalService
import filter.FilterEntry
import filter.FilterNode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.FilterGroupKey
import repository.CategoryRepository
import repository.LoadCategoryRepository

/**
 * The settings list: the root categories and the filters to choose from, checked as they are
 * chosen now, and saving a new choice for the next load.
 */
class SettingsViewModel(
    val scheduleService: UpdateIntervalService,
    private val searchService: SearchService,
    private val categoryRepository: CategoryRepository,
    private val filterRepository: LoadCategoryRepository,
) : ViewModel() {

    /**
     * A group per list, the root categories first, each followed by its items; a group's first
     * item is its select-all entry, whose id is the group's id negated.
     */
    @JvmField
    val items = MutableLiveData<List<FilterNode>>()

    /** Posted once a choice is saved and its load is to start. */
    @JvmField
    val loadCurrent = MutableLiveData<Unit>()

    /** Whether categories are stored already (a load runs in the background then). */
    @JvmField
    val isLoading = MutableLiveData<Boolean>()

    @JvmField
    var job: Job? = null

    init {
        onDataLoaded()
    }

    /** Reads the lists and the choice again, as on start and after a load. */
    fun onDataLoaded() {
        viewModelScope.launch(Dispatchers.IO) {
            isLoading.postValue(!categoryRepository.isEmptyCategoryBase())
            val chosen = filterRepository.settings()
            val roots = categoryRepository.getRootCategories().orEmpty()
                .map { FilterNode.FilterItem(it.id, it.name, CATEGORIES_GROUP_ID) }
            val groups = arrayListOf(group(CATEGORIES_GROUP_ID, FilterGroupKey.CATEGORY, R.string.nav_categories, roots, chosen.categories))
            for (filter in searchService.repository.value.getFilters()) {
                val values = filter.variants.orEmpty().map { FilterNode.FilterItem(it.id, it.value, filter.id) }
                groups.add(group(filter.id, FilterGroupKey.FILTER, filter.value, values, chosen.filters))
            }
            items.postValue(groups)
        }
    }

    /**
     * Saves what was checked (add) and unchecked (remove) since the list was read, then posts
     * loadCurrent. Runs in job (ApplyFiltersTask, started by the load button).
     */
    suspend fun applyFilters(entries: List<FilterEntry>) {
        withContext(Dispatchers.IO) {
            val categories = entries.filter { it.key == FilterGroupKey.CATEGORY }
            val filters = entries.filter { it.key == FilterGroupKey.FILTER }
            filterRepository.updateSelectedIdsForDownload(
                UpdateCategoryInfo.Add(categories.flatMap { it.checkedIds }, filters.flatMap { it.checkedIds }),
                UpdateCategoryInfo.Remove(categories.flatMap { it.uncheckedIds }, filters.flatMap { it.uncheckedIds }),
            )
        }
        loadCurrent.value = Unit
    }

    private fun group(id: Long, key: FilterGroupKey, name: Any, items: List<FilterNode.FilterItem>, chosen: List<Long>): FilterNode.FilterGroup {
        items.forEach { it.checked = it.id in chosen }
        val all = FilterNode.FilterItem(-id, "", id)
        all.checked = items.isNotEmpty() && items.all { it.checked }
        return FilterNode.FilterGroup(id, key, name, ArrayList(listOf(all) + items))
    }

    companion object {
        /** The id of the root categories' group (filter groups have their filter's id). */
        const val CATEGORIES_GROUP_ID = 0L
    }
}
