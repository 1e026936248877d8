/*
 * Posts to the given LiveData whether the categories repository reports this category's parent as
 * new.
 */
package app.article.viewmodel

import androidx.lifecycle.MutableLiveData

suspend fun ArticleViewModel.loadIsParentCategoryNew(liveData: MutableLiveData<Boolean>, categoryId: Long) {
    val isNew = categoriesService.repository().isParentCategoryNew(categoryId)
    liveData.postValue(isNew)
}
