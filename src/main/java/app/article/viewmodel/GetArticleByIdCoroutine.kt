package app.article.viewmodel

import androidx.lifecycle.MutableLiveData
import app.library.model.CategoryModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.alralio.explore.model.Category

/** Get article by id. */
internal suspend fun getArticleById(
    viewModel: ArticleViewModel,
    articleId: Long,
    liveData: MutableLiveData<Category?>,
) {
    val article: CategoryModel? = viewModel.noteRepository.articleDao().getArticle(articleId)

    // The lookup runs on the caller's dispatcher; only the hand-over moves to main.
    withContext(Dispatchers.Main) {
        // A missing article still posts null instead of skipping the update.
        liveData.setValue(
            article?.let {
                Category.from(it)
            }
        )
    }
}
