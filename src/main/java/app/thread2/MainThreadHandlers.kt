/*
 * Builds Handlers that post asynchronous messages, using the platform's createAsync from API 28
 * and a hidden three-argument constructor before that, with a plain Handler as fallback. The
 * file-wide suppression gives access to the coroutine library's internal HandlerContext, aliased
 * as HandlerWrapper, which the initializer builds around a main-looper handler.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.thread2

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlin.jvm.Volatile
import kotlinx.coroutines.android.HandlerContext as HandlerWrapper

object MainThreadHandlers {

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // wraps the main looper's handler; any failure is swallowed and yields null
        runCatching { HandlerWrapper(createHandler(Looper.getMainLooper())) }.getOrNull()
    }

    @Suppress("DEPRECATION")
    fun createHandler(looper: Looper): Handler {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // createAsync is reached reflectively rather than called directly.
            createAsyncHandler(looper)
        } else {
            try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                ).newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                // Only a missing constructor is caught; other reflection failures propagate to the
                // caller.
                Handler(looper)
            }
        }
    }

    private fun createAsyncHandler(looper: Looper): Handler =
        Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            .invoke(null, looper) as Handler
}
