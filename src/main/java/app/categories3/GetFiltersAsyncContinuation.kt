package app.categories3

import app.categories2.CategoryListItem

suspend fun getFiltersAsync(viewModel: MainCategoriesViewModel, categoryId: Long?): List<CategoryListItem> {
    // Filters appear only when categoryId is null.
    if (categoryId != null) return emptyList()
    val selectedFilters = viewModel.settingsRepository.settings().filters.toSet()
    return viewModel.searchRepository.repository.value.filters().map { item ->
        item.copy(variants = item.variants?.filter { it.id in selectedFilters })
    }.filterNot { it.variants.isNullOrEmpty() }.map {
        CategoryListItem.CategoryTitle(title = it.value, items = it.variants.orEmpty().map {
            CategoryListItem.CategoryItem(id = it.id, title = it.value)
        })
    }
}
