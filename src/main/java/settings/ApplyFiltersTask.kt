package settings

import filter.FilterEntry
import kotlinx.coroutines.CoroutineScope

/**
 * The load button's coroutine: saves the choice made in the filter tree (SettingsViewModel.applyFilters).
 */
class ApplyFiltersTask(
    private val entries: List<FilterEntry>,
    private val viewModel: SettingsViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.applyFilters(entries)
    }
}
