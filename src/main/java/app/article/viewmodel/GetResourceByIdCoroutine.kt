/*
 * Looks up the statistics row for one resource and publishes its navigation counters as a
 * ResourceItem on the main dispatcher.
 */
package app.article.viewmodel

import androidx.lifecycle.MutableLiveData
import app.entity.StatisticEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Get resource by id. */
internal suspend fun getResourceById(
    viewModel: ArticleViewModel,
    resourceId: Long,
    liveData: MutableLiveData<ResourceItem?>,
) {
    val resource: StatisticEntity? = viewModel.statisticService.repository().resourceDetail(resourceId)

    // A missing row publishes null rather than leaving the previous item in place.
    withContext(Dispatchers.Main) {
        liveData.setValue(
            resource?.let {
                ResourceItem(
                    id = it.resourceId,
                    navScreenCount = it.navScreenCount,
                    navContactCount = it.navContactCount,
                    navLinkCount = it.navLinkCount,
                    navEmailCount = it.navEmailCount
                )
            }
        )
    }
}
