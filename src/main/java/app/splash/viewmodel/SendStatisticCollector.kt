package app.splash.viewmodel

/* compiled from: SplashViewModel.kt */
class SendStatisticCollector(private val viewModel: SplashViewModel) {
    suspend fun run() {
        // Sent statistics go on to the about page.
        LoadNewAboutSuspend(viewModel).run()
    }
}
