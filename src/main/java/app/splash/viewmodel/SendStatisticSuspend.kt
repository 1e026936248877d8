/*
 * Sends the statistic, passing success and failure on to their own callbacks.
 */
package app.splash.viewmodel

/* part of: SplashViewModel.sendStatistic */
class SendStatisticSuspend(private val viewModel: SplashViewModel) {
    suspend fun run() {
        viewModel.statisticService.repository().send(SendStatisticSuccess(viewModel), SendStatisticError(viewModel))
    }
}
