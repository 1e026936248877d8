/*
 * Groups unrelated helpers into one class: the instance serves both as a Gson object constructor
 * that yields ordered maps and as a Play Services task continuation that logs failed settings
 * fetches. The companion object holds stateless static helpers for coroutine job checks, Koin
 * module traversal, per-UID process lookup, date formats, compact count parsing and formatting,
 * text sniffing on okio buffers, argument checks and runtime permission checks. No state is shared
 * between members, so the helpers can be called in any order. The suppressions at file level allow
 * access to library members that are declared internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util2

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Process
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.core.app.AppOpsManagerCompat
import androidx.core.content.PermissionChecker
import androidx.core.util.ObjectsCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import androidx.webkit.internal.WebViewFeatureInternal
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpec
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.sessions.ProcessDetails
import com.google.gson.internal.ObjectConstructor
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlin.collections.builders.SetBuilder
import kotlin.coroutines.CoroutineContext
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow
import kotlin.reflect.KClass
import okio.Buffer
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import org.koin.ext.getFullName
import java.io.EOFException
import java.math.BigDecimal
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.regex.Pattern

/**
 * Holds no fields, so one instance can be reused for every map construction and every task
 * continuation.
 */
open class CommonUtils : ObjectConstructor<Any>, Continuation<Void?, Any?> {

    /**
     * Only reports failure and never rethrows, so the chained task completes normally even when
     * the fetch failed.
     */
    override fun then(task: Task<Void?>): Any? {
        if (!task.isSuccessful) {
            Log.e(
                "FirebaseCrashlytics",
                "Error fetching settings.",
                task.exception
            )
        }
        // The continuation's result is always null, whether or not the task succeeded.
        return null
    }

    override fun construct(): Any {
        // Each call returns a fresh, empty, insertion-ordered map, so parsed object members keep
        // their source order.
        return LinkedHashMap<Any?, Any?>()
    }

    companion object {

        /**
         * Throws only when the context carries a Job that is no longer active, which covers both
         * cancelled and completed jobs. A context without a Job passes silently.
         */
        @JvmStatic
        @OptIn(InternalCoroutinesApi::class)
        inline fun CoroutineContext.ensureJobActive() {
            val job = this[Job]
            if (job != null && !job.isActive) {
                throw job.getCancellationException()
            }
        }

        /**
         * Walks the include graph depth first, adding each module before its own includes. Because
         * the target is a LinkedHashSet, a module reached twice is stored once, in the position of
         * its first visit.
         */
        @JvmStatic
        @OptIn(KoinInternalApi::class)
        fun collectChildren(list: List<Module>, set: LinkedHashSet<Module>) {
            for (dep in list) {
                set += dep
                collectChildren(dep.includedModules, set)
            }
        }

        @JvmStatic
        fun WorkSpec.generationalId(): WorkGenerationalId = WorkGenerationalId(id, generation)

        /**
         * Returns the running processes that share this app's UID. A missing ActivityManager or a
         * null process list gives an empty result, and null entries are dropped.
         */
        @JvmStatic
        fun getSameUidProcesses(context: Context): ArrayList<ProcessDetails> {
            val myUid = context.applicationInfo.uid
            val myProcessName = context.applicationInfo.processName
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            val processes = activityManager?.runningAppProcesses ?: emptyList()
            return processes
                .filterNotNull()
                .filter { it.uid == myUid }
                .map { ProcessDetails(it.processName, it.pid, it.importance, it.processName == myProcessName) }
                as ArrayList<ProcessDetails>
        }

        /**
         * Parses a count such as "1.5k" or "2,3M" back into an integer.
         */
        @JvmStatic
        inline fun String.parseAbbreviatedCount(): Int {
            // The space is checked first, so a string that contains a space takes a multiplier of
            // one even if it also has a suffix letter.
            val suffixes = arrayOf(' ', 'k', 'M', 'B')
            var multiplier: Char? = null

            for (suffix in suffixes) {
                if (this.contains(suffix)) {
                    multiplier = suffix
                    break
                }
            }

            // Strips every suffix letter and turns a comma into a dot, so "2,3M" becomes "2.3". An
            // empty remainder or any other stray character makes the BigDecimal constructor throw
            // NumberFormatException.
            var digits = Pattern.compile("[kMB]+").matcher(this).replaceAll("")
            digits = digits.replace(",", ".")
            val number = when (multiplier) {
                'k' -> 1000
                'M' -> 1000000
                'B' -> 1000000000
                else -> 1
            }
            // Example: "1.5k" gives 1.5 × 1000 = 1500. toInt drops the fraction, so "1.2345k"
            // gives 1234.5, which becomes 1234.
            val result = BigDecimal(digits).multiply(BigDecimal(number))
            return result.toInt()
        }

        /**
         * Inflates the provided layout resource identifier with this [RecyclerView]
         * as parent, without attaching the created view to it.
         *
         * @param layoutResourceId Layout resource identifier to be inflated.
         * @return View created from the inflated resource identifier.
         */
        @JvmStatic
        inline fun RecyclerView.inflateItemView(layoutResourceId: Int): View {
            val inflater = LayoutInflater.from(context)
            return inflater.inflate(layoutResourceId, this, false)
        }

        @JvmStatic
        val LifecycleOwner.lifecycleScope: LifecycleCoroutineScope
            get() = lifecycle.coroutineScope

        @JvmStatic
        fun createDateTimeFormat(dateStyle: Int, timeStyle: Int): SimpleDateFormat {
            // Builds the pattern from fixed US-style pieces. For example, MEDIUM with SHORT gives
            // "MMM d, yyyy h:mm a". Any style outside the four DateFormat constants throws.
            val dateFormat = buildString {
                append(
                    when (dateStyle) {
                        DateFormat.FULL -> "EEEE, MMMM d, yyyy"
                        DateFormat.LONG -> "MMMM d, yyyy"
                        DateFormat.MEDIUM -> "MMM d, yyyy"
                        DateFormat.SHORT -> "M/d/yy"
                        else -> throw IllegalArgumentException("Unknown DateFormat style: $dateStyle")
                    }
                )
                append(" ")
                append(
                    when (timeStyle) {
                        DateFormat.FULL, DateFormat.LONG -> "h:mm:ss a z"
                        DateFormat.MEDIUM -> "h:mm:ss a"
                        DateFormat.SHORT -> "h:mm a"
                        else -> throw IllegalArgumentException("Unknown DateFormat style: $timeStyle")
                    }
                )
            }
            // Locale.US is fixed, so month names and the AM/PM marker do not follow the device
            // locale.
            return SimpleDateFormat(dateFormat, Locale.US)
        }

        @JvmStatic
        fun createInstanceKey(clazz: KClass<*>, name: Qualifier?, scopeQualifier: Qualifier): String {
            // A null qualifier leaves the middle segment empty, producing a key of the form
            // "className::scope". This keeps unqualified and qualified definitions of the same
            // class distinct.
            val qualifierName = name?.value ?: ""
            val className = clazz.getFullName()
            return "$className:$qualifierName:$scopeQualifier"
        }

        @JvmStatic
        fun isFeatureAvailable(feature: String): Boolean {
            return WebViewFeatureInternal.isSupported(feature)
        }

        /**
         * Checks whether the first code points of this buffer look like text.
         */
        @JvmStatic
        fun Buffer.isProbablyText(): Boolean {
            try {
                // Peeks at a copy of at most the first 64 bytes, so the receiver's contents and
                // read position stay untouched.
                val peekBuffer = Buffer().also { copyTo(it, 0L, size.coerceAtMost(64L)) }
                // Inspects at most 16 code points. An empty buffer ends the loop at once and
                // counts as text.
                for (i in 0..15) {
                    if (peekBuffer.exhausted()) break

                    val codePoint = peekBuffer.readUtf8CodePoint()
                    // Tab, newline and carriage return are control characters but also whitespace,
                    // so they do not fail the check.
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                        return false
                    }
                }
                return true
            } catch (e: EOFException) {
                return false
            }
        }

        @JvmStatic
        inline fun <T> createLazy(mode: LazyThreadSafetyMode, noinline initializer: () -> T): Lazy<T> {
            return lazy(mode, initializer)
        }

        /**
         * Interleaves the characters of [first] and [second]; [first] may be
         * at most one character longer than [second].
         */
        @JvmStatic
        inline fun interleave(first: String, second: String): String {
            // For example, "abc" and "de" give "adbec". Equal lengths alternate fully, while a
            // longer second string is rejected.
            val diff = first.length - second.length
            require(diff in 0..1) { "Invalid input received" }

            val output = StringBuilder(first.length + second.length)
            for (i in first.indices) {
                output.append(first[i])
                if (second.length > i) {
                    output.append(second[i])
                }
            }
            return output.toString()
        }

        /**
         * Formats this count with a k, M or B suffix from one thousand on.
         */
        @JvmStatic
        fun Int.formatCompactCount(): String {
            val suffixes = arrayOf(' ', 'k', 'M', 'B')
            // The number of digits minus one picks the suffix group. For 1500, floor(log10) is 3,
            // so the index is 1, the value is scaled by 1000 and the result is "1.5k".
            val positions = floor(log10(this.toDouble())).toInt()
            val index = positions / 3

            // Below 1000 this check fails and the plain grouped form is used, so 999 gives "999".
            // The largest Int has 9 as its exponent, which maps to index 3, so "2.1B" is the
            // highest suffix reached.
            val formattedNumber = if (positions >= 3 && index < suffixes.size) {
                val scaledValue = this / 10.0.pow((3 * index).toDouble())
                // DecimalFormat follows the default locale, so the decimal separator may be a
                // comma. This is one reason parseAbbreviatedCount accepts both separators.
                DecimalFormat("#0.0").format(scaledValue) + suffixes[index]
            } else {
                // Zero gives negative infinity from log10 and a negative number gives NaN. Both
                // fail the first branch and are printed here in grouped form.
                DecimalFormat("#,##0").format(this)
            }

            return formattedNumber
        }

        @JvmStatic
        fun newJob(): CompletableJob = Job()

        @JvmStatic
        @Suppress("EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")
        fun <E> finishBuilder(builder: SetBuilder<E>): SetBuilder<E> {
            return builder.build() as SetBuilder<E>
        }

        @JvmStatic
        fun CoroutineContext.cancelJob(cause: CancellationException) {
            // A context without a Job is left unchanged.
            this[Job]?.cancel(cause)
        }

        @JvmStatic
        inline fun checkArgument(message: String, condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException(message.toString())
            }
        }

        @JvmStatic
        inline fun checkNonNegative(value: Int) {
            // Zero is allowed; only negative values throw, and they throw without a message.
            if (value < 0) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun checkNotNull(value: Any?, message: String) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        /**
         * Returns 0 when the permission is granted, -1 when it is denied and
         * -2 when the app op that belongs to it is denied.
         */
        @JvmStatic
        fun checkAppPermission(context: Context, permission: String): Int {
            // The PID and UID are those of the calling process, so the check always concerns this
            // app itself.
            val myPid = Process.myPid()
            val myUid = Process.myUid()
            var packageName: String? = context.packageName
            // Any result other than PERMISSION_DENIED goes on to the app-op check. A runtime
            // permission that has no matching op is reported as granted.
            if (context.checkPermission(permission, myPid, myUid) != PackageManager.PERMISSION_DENIED) {
                val permissionToOp = AppOpsManagerCompat.permissionToOp(permission)
                if (permissionToOp != null) {
                    // When the context has no package name, the first package registered for this
                    // UID is used instead. If the UID has no packages, the result is a plain
                    // denial.
                    if (packageName == null) {
                        val packagesForUid = context.packageManager.getPackagesForUid(myUid)
                        if (packagesForUid == null || packagesForUid.size <= 0) {
                            return PermissionChecker.PERMISSION_DENIED
                        }
                        packageName = packagesForUid[0]
                    }
                    val currentUid = Process.myUid()
                    val contextPackageName = context.packageName
                    // If the context's own package matches the resolved name, checkOrNoteProxyOp
                    // is used. Otherwise the op is noted through the non-throwing proxy call.
                    val opMode: Int =
                        if (currentUid == myUid && ObjectsCompat.equals(contextPackageName, packageName)) {
                            AppOpsManagerCompat.checkOrNoteProxyOp(
                                context,
                                myUid,
                                permissionToOp,
                                packageName
                            )
                        } else {
                            AppOpsManagerCompat.noteProxyOpNoThrow(
                                context,
                                permissionToOp,
                                packageName
                            )
                        }
                    // Any mode other than MODE_ALLOWED, including ignored, errored or default
                    // modes, is reported as an app-op denial.
                    if (opMode != AppOpsManagerCompat.MODE_ALLOWED) {
                        return PermissionChecker.PERMISSION_DENIED_APP_OP
                    }
                }
                return PermissionChecker.PERMISSION_GRANTED
            }
            // Reached only when the context reports the runtime permission itself as denied.
            return PermissionChecker.PERMISSION_DENIED
        }
    }
}
