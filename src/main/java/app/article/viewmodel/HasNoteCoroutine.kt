/*
 * Asks the repository whether an article has a note, then posts that answer into the caller's
 * LiveData from Main.
 */
package app.article.viewmodel

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ArticleViewModel.postHasNote(articleId: Long, liveData: MutableLiveData<Boolean>) {
    val value = articleService.repository().hasNote(articleId)
    withContext(Dispatchers.Main) {
        liveData.postValue(value)
    }
}
