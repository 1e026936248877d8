/*
 * Failure callback that only prints the exception's stack trace.
 */
package app.splash.viewmodel

/* part of: SplashViewModel.sendStatistic */
object PrintErrorFunction : (Exception) -> Unit {
    override fun invoke(exc: Exception) {
        exc.printStackTrace()
    }
}
