package app.article.viewmodel

import androidx.lifecycle.MutableLiveData
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Get advertising block. */
internal suspend fun getAds(viewModel: ArticleViewModel, liveData: MutableLiveData<String>) {
    val htmlAd = viewModel.categoriesService.repository().ads()

    // Switches to the main dispatcher before handing the HTML over.
    withContext(Dispatchers.Main) {
        liveData.setValue(htmlAd)
    }
}

/**
 * The block the article screen launches for getAds; completion is the slot the caller fills with
 * null.
 */
class GetAdsCoroutine(
    private val viewModel: ArticleViewModel,
    private val liveData: MutableLiveData<String>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        getAds(viewModel, liveData)
    }
}
