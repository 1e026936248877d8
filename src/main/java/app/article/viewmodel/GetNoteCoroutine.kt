package app.article.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import n9.ArticleItem
import ya.i0_2

/** Get note of the article. */
internal suspend fun getNote(viewModel: ArticleViewModel, articleId: Long): ArticleItem? {
    val article =
        viewModel.statsRepository.a.value.a(articleId)

    // Only the conversion runs on the main dispatcher; the lookup stays on the caller's.
    return withContext(Dispatchers.Main) {
        i0_2.H(article)
    }
}
