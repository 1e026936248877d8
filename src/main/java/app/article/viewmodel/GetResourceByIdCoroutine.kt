package app.article.viewmodel

import androidx.lifecycle.MutableLiveData
import app.library.model.ResourceDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import n9.ResourceItem

/** Get resource by id. */
internal suspend fun getResourceById(
    viewModel: ArticleViewModel,
    resourceId: Long,
    liveData: MutableLiveData<ResourceItem?>,
) {
    val resource: ResourceDetail? = viewModel.ratingRepository.a().g(resourceId)

    withContext(Dispatchers.Main) {
        // A missing resource still posts null, so observers get an update.
        liveData.l(
            resource?.let {
                // Field d feeds articleReference and c feeds position, not in letter order.
                ResourceItem(
                    id = it.a,
                    uid = it.b,
                    articleReference = it.d,
                    position = it.c,
                    connectedUrl = it.e
                )
            }
        )
    }
}
