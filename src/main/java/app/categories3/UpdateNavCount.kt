/*
 * Asks the statistics repository to update the navigation screen count for a category.
 */
package app.categories3

internal suspend fun updateNavCount(viewModel:MainCategoriesViewModel, categoryId: Long){
    viewModel.statisticService.repository().updateNavScreenCount(categoryId)
}
