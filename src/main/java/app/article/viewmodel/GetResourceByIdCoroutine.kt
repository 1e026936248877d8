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
    val resource: StatisticEntity? = viewModel.ratingRepository.repository().resourceDetail(resourceId)

    withContext(Dispatchers.Main) {
        // A missing resource still posts null, so observers get an update.
        liveData.setValue(
            resource?.let {
                // Field d feeds articleReference and c feeds position, not in letter order.
                ResourceItem(
                    id = it.resourceId,
                    uid = it.navScreenCount,
                    articleReference = it.navContactCount,
                    position = it.navLinkCount,
                    connectedUrl = it.navEmailCount
                )
            }
        )
    }
}
