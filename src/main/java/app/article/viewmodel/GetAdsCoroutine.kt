package app.article.viewmodel

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Get advertising block. */
internal suspend fun getAds(viewModel: ArticleViewModel, liveData: MutableLiveData<String>) {
    val htmlAd = viewModel.categoryRepository.repository().ads()

    // Switches to the main dispatcher before handing the HTML over.
    withContext(Dispatchers.Main) {
        liveData.setValue(htmlAd)
    }
}
