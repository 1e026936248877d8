package app.splash.viewmodel

/* part of: SplashViewModel.sendStatistic */
class SendStatisticFailure(private val viewModel: SplashViewModel, private val exc: Exception) {
    suspend fun run() {
        // Statistics that could not be sent stay for the next start; loading goes on.
        PrintErrorFunction(exc)
        LoadNewAboutSuspend(viewModel).run()
    }
}
