package app.article.viewmodel

import androidx.lifecycle.MutableLiveData
import app.library.model.ArticleModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import n9.ArticleItem
import ya.i0_2

/** Get article by id. */
internal suspend fun getArticleById(
    viewModel: ArticleViewModel,
    articleId: Long,
    liveData: MutableLiveData<ArticleItem?>,
) {
    val article: ArticleModel? = viewModel.noteRepository.a().a(articleId)

    // The lookup runs on the caller's dispatcher; only the hand-over moves to main.
    withContext(Dispatchers.Main) {
        // A missing article still posts null instead of skipping the update.
        liveData.l(
            article?.let {
                i0_2.G(it)
            }
        )
    }
}
