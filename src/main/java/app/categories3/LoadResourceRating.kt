/*
 * Posts the user's own vote for a resource, then its like and dislike totals, including a stored
 * vote that has not been uploaded yet.
 */
package app.categories3

internal suspend fun loadResourceRating(viewModel:MainCategoriesViewModel, resourceId:Long){
    val rateModel = viewModel.statisticService.repository().getRating(resourceId)
    viewModel.rateLiveData.postValue(rateModel?.positive)
    val resourceRating = viewModel.categoriesService.repository().getResourceRating(resourceId)
    val likes = resourceRating?.likes
    val dislikes = resourceRating?.dislikes
    // The user's vote is already posted; only the totals become null.
    if(resourceRating==null||dislikes==null||likes==null){
        viewModel.resourceRatingLiveData.postValue(null)
        return
    }
    // A local vote that has not been uploaded yet is counted here
    if(rateModel!=null&&!rateModel.uploaded) {
        if(rateModel.positive) {
            // For example, 10 likes and a pending positive vote post 11, and the repository's
            // object is changed in place.
            resourceRating.likes = likes+1
        }else{
            resourceRating.dislikes = dislikes+1
        }
    }
    viewModel.resourceRatingLiveData.postValue(resourceRating)
}
