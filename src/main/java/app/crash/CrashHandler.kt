package app.crash

import android.content.Context
import android.content.Intent
import android.os.Process
import android.util.Log
import com.alralio.explore.crush.CrushActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.system.exitProcess

/**
 * Shows an uncaught exception on the crash screen and ends the process. When the screen cannot be
 * started, the wrapped handler takes the exception instead.
 */
class CrashHandler(private val defaultHandler: Thread.UncaughtExceptionHandler) :
    Thread.UncaughtExceptionHandler, KoinComponent {

    private val context: Context by inject()

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {
            val intent = Intent(context, CrushActivity::class.java)
                .putExtra("Exception", throwable.toString())
                .putExtra("LastPlace", Log.getStackTraceString(throwable))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            defaultHandler.uncaughtException(thread, throwable)
            return
        }
        Process.killProcess(Process.myPid())
        exitProcess(10)
    }
}
