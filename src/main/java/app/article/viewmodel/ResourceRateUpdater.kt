/*
 * Loads the user's own rating and the resource's like and dislike counts into the view model's
 * LiveData; ResourceRateUpdater wraps this as a launchable block.
 */
package app.article.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun ArticleViewModel.loadRating(resourceId: Long) {
    val model = statisticService.repository().getRating(resourceId)
    ownRatingLiveData.postValue(model?.positive)

    val stats = categoriesService.repository().getResourceRating(resourceId)

    if (stats?.dislikes != null && stats.likes != null) {

        // A rating still marked not uploaded is added to the fetched counts before posting: 4
        // likes plus a pending positive rating posts 5.
        if (model != null && !model.uploaded) {
            // local increment
            if (model.positive) {
                stats.likes = stats.likes!! + 1
            } else {
                stats.dislikes = stats.dislikes!! + 1
            }
        }

        ratingCountsLiveData.postValue(stats)
    } else {
        // No stats row, or a missing count, posts null instead of partial counts.
        ratingCountsLiveData.postValue(null)
    }
}

/**
 * The block the article screen launches for loadRating; completion is the slot the caller
 * fills with null.
 */
class ResourceRateUpdater(
    private val viewModel: ArticleViewModel,
    private val resourceId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadRating(resourceId)
    }
}
