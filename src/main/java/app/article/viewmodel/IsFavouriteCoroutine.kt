package app.article.viewmodel

import com.alralio.explore.model.Category
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ArticleViewModel.loadIsFavourite(article: Category) {
    // Articles without an id are skipped, leaving favouriteLiveData unchanged.
    val resourceId = article.id ?: return
    val value = articleService.repository().isFavourite(resourceId)
    // Setting value directly requires the main thread, hence the switch.
    withContext(Dispatchers.Main) {
        favouriteLiveData.value = value
    }
}

/**
 * The block the article screen launches for loadIsFavourite; completion is the slot the
 * caller fills with null.
 */
class IsFavouriteCoroutine(
    private val article: Category,
    private val viewModel: ArticleViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadIsFavourite(article)
    }
}
