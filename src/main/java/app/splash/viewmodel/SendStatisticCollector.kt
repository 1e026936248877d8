package app.splash.viewmodel

/* part of: SplashViewModel.sendStatistic */
class SendStatisticCollector(private val viewModel: SplashViewModel) {
    suspend fun run() {
        // Sent statistics go on to the about page.
        LoadNewAboutSuspend(viewModel).run()
    }
}
