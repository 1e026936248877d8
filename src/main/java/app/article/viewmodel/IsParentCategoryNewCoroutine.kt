package app.article.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * postValue lets this run on any dispatcher the caller picks.
 */
suspend fun ArticleViewModel.IsParentCategoryNewCoroutine(liveData: MutableLiveData<Boolean>, categoryId: Long) {
    val ans = categoryRepository.repository().isParentCategoryNew(categoryId)
    liveData.postValue(ans)
}
