package app.article.viewmodel

import app.article.model.ArticleItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ArticleViewModel.IsFavouriteCoroutine(article: ArticleItem) {
    // Articles without an id are skipped, leaving favouriteLiveData unchanged.
    val resourceId = article.id ?: return
    val value = noteRepository.articleDao().isFavourite(resourceId)
    // Setting value directly requires the main thread, hence the switch.
    withContext(Dispatchers.Main) {
        favouriteLiveData.value = value
    }
}
