/*
 * OkHttp interceptor that sets each request's Cache-Control header from the device's connectivity,
 * so offline requests are served from the cache.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

class CacheControlInterceptor(private val scope: Scope) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The connectivity service is looked up through Koin's Android context on every request.
        val connectivityManager: ConnectivityManager =
            scope.androidContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        var networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
        var request: Request = chain.request()
        var requestBuilder: Request.Builder = request.newBuilder()

        requestBuilder.header("Cache-Control", when {
            // With no active network or no connection, only cached responses are accepted, up to
            // 604800 seconds (7 days) stale; otherwise a cached copy may be at most 5 seconds old.
            networkInfo == null || !networkInfo.isConnected -> {
                "public, only-if-cached, max-stale=" + (60 * 60 * 24 * 7)
            }
            else -> {
                "public, max-age=5"
            }
        })

        request = requestBuilder.build()

        return chain.proceed(request)
    }
}
