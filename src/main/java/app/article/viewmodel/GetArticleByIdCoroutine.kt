/*
 * Loads one article from the article repository, converts it with Category.from and publishes the
 * result to the given LiveData on the main dispatcher. GetArticleByIdCoroutine wraps that call as
 * a suspend block over a CoroutineScope, so a caller can launch it directly.
 */
package app.article.viewmodel

import androidx.lifecycle.MutableLiveData
import app.library.model.CategoryModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.alralio.explore.model.Category

/** Get article by id. */
internal suspend fun getArticleById(
    viewModel: ArticleViewModel,
    articleId: Long,
    liveData: MutableLiveData<Category?>,
) {
    val article: CategoryModel? = viewModel.articleService.repository().getArticle(articleId)

    // setValue must run on the main thread. A missing article still publishes null, which replaces
    // whatever value observers saw before.
    withContext(Dispatchers.Main) {
        liveData.setValue(
            article?.let {
                Category.from(it)
            }
        )
    }
}

/**
 * The block the article screen launches for getArticleById; completion is the slot the caller
 * fills with null.
 */
class GetArticleByIdCoroutine(
    private val viewModel: ArticleViewModel,
    private val articleId: Long,
    private val liveData: MutableLiveData<Category?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        getArticleById(viewModel, articleId, liveData)
    }
}
