/*
 * Fetches the categories for categoryId (null passed through) and converts them with
 * toCategories().
 */
package app.categories3


suspend fun getCategoriesAsync(viewModel: MainCategoriesViewModel, categoryId: Long?) =
    viewModel.categoriesService.repository().categories(categoryId).toCategories()
