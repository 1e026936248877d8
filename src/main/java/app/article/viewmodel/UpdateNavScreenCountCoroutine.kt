/*
 * Bumps the resource's screen-view count; countView calls it on IO.
 */
package app.article.viewmodel

suspend fun ArticleViewModel.updateNavScreenCount(resourceId: Long) {
    statisticService.repository().updateNavScreenCount(resourceId)
}
