package app.article.viewmodel

/** Mark or unmark the article as a favourite. */
internal suspend fun addToFavorite(viewModel: ArticleViewModel, articleId: Long, add: Boolean) {
    viewModel.articleService.repository().setFavourite(articleId, add)
    // Reached only after the repository call returns without throwing.
    viewModel.favouriteLiveData.postValue(add)
}
