/*
 * Suspends until the categories repository's ads() call completes and returns its result
 * unchanged.
 */
package app.categories3

suspend fun getAdsAsync(viewModel: MainCategoriesViewModel) = viewModel.categoriesService.repository().ads()
