package app.article.viewmodel

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Posts whether the article has a note into the caller's LiveData.
 */
suspend fun ArticleViewModel.HasNoteCoroutine(articleId: Long, liveDataParam: MutableLiveData<Boolean>) {
    val value = noteRepository.repository().hasNote(articleId)
    withContext(Dispatchers.Main) {
        liveDataParam.postValue(value)
    }
}
