package app.article.viewmodel

import com.alralio.explore.model.Category
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ArticleViewModel.IsFavouriteCoroutine(article: Category) {
    // Articles without an id are skipped, leaving favouriteLiveData unchanged.
    val resourceId = article.id ?: return
    val value = noteRepository.articleDao().isFavourite(resourceId)
    // Setting value directly requires the main thread, hence the switch.
    withContext(Dispatchers.Main) {
        favouriteLiveData.value = value
    }
}
