package app.article.viewmodel

/** Begin to collect statistic of the resource. */
internal suspend fun beginResourceStatistic(viewModel: ArticleViewModel, resourceId: Long) {
    // Suspends until the repository call finishes; nothing is returned.
    viewModel.statisticService.repository().insertResource(resourceId)
}
