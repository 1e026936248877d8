/*
 * Passes a resource id to the statistics repository to be recorded.
 */
package app.categories3

internal suspend fun insertResource(viewModel:MainCategoriesViewModel, resourceId:Long){
    viewModel.statisticService.repository().insertResource(resourceId)
}
