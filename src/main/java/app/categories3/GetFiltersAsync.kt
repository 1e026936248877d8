/*
 * Turns each search filter into a title row that lists only the variants the settings have
 * selected, and drops filters left with none; e.g. variants 1, 2 and 3 with only 2 selected give a
 * title with one item.
 */
package app.categories3

import app.categories2.CategoryListItem
import app.library.model.CategoriesFilterModel

suspend fun getFiltersAsync(viewModel: MainCategoriesViewModel, categoryId: Long?): List<CategoryListItem> {
    // Filters appear only when categoryId is null.
    if (categoryId != null) return emptyList()
    // A set of the selected ids serves the membership check for each variant.
    val selectedFilters = viewModel.settingsRepository.settings().filters.toSet()
    return viewModel.searchService.repository.value.filters().map { item ->
        CategoriesFilterModel.withVariants(item, ArrayList(item.variants?.filter { it.id in selectedFilters }.orEmpty()))
    }.filterNot { it.variants.isNullOrEmpty() }.map {
        CategoryListItem.CategoryTitle(it.value, ArrayList(it.variants.orEmpty().map {
            CategoryListItem.CategoryItem(it.id, it.value)
        }))
    }
}
