/*
 * Static helpers for Room query code and coroutine internals. The appendPlaceholders helper builds
 * a comma-separated run of "?" placeholders. The two execute functions run a Callable inline when
 * the writable database is already in a transaction. Otherwise they run it on a dispatcher that is
 * created once per database and cached in the database's backing field map. The cancellable
 * variant ties coroutine cancellation to an optional CancellationSignal. The other helpers fold
 * undelivered-element errors into one exception, make a synchronized Lazy holding null, and resume
 * a dispatched task's continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.db.util

import android.os.CancellationSignal
import androidx.room.RoomDatabase
import androidx.room.TransactionElement
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.DispatchedTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.UndeliveredElementException
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.updateUndispatchedCompletion
import kotlinx.coroutines.withContext
import java.util.concurrent.Callable
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class DbUtils {

    companion object {

        @JvmStatic
        fun appendPlaceholders(builder: StringBuilder, count: Int) {

            // For count 3 the builder gets "?,?,?"; a zero or negative count appends nothing.
            for (i in 0 until count) {

                builder.append("?")

                // The comma goes only between items, so there is no trailing separator.
                if (i < count - 1) {
                    builder.append(",")
                }

            }

        }

        /**
         * Runs the handler on the element and folds any throwable it raises into the running
         * exception, so several failures surface as one.
         */
        @JvmStatic
        fun <E> callUndeliveredElementCatchingException(
            handler: (E) -> Unit,
            element: E,
            exception: UndeliveredElementException?,
        ): UndeliveredElementException? {

            try {

                handler(element)

            } catch (e: Throwable) {

                // A new wrapper is started when none exists yet, or when the existing one already
                // has this throwable as its cause, so it is never suppressed into itself.
                if (exception == null || exception.cause === e) {
                    return UndeliveredElementException("Exception in undelivered element handler for $element", e)
                }

                // Later failures are attached as suppressed to the first wrapper.
                exception.addSuppressed(e)

            }

            // This is null when the handler succeeded and no earlier exception was passed in.
            return exception

        }

        @OptIn(DelicateCoroutinesApi::class)
        @JvmStatic
        suspend fun <R> executeCancellable(
            db: RoomDatabase,
            cancellationSignal: CancellationSignal?,
            callable: Callable<R>,
        ): R {

            // Inside an open transaction the callable runs on the current thread, so it stays on
            // the thread holding that transaction.
            if (db.isOpen && db.openHelper.writableDatabase.inTransaction()) {
                return callable.call()
            }

            // An open transaction keeps its own dispatcher; otherwise the cached query dispatcher is used
            val context = coroutineContext[TransactionElement]?.transactionDispatcher
                ?: db.backingFieldMap.getOrPut("QueryDispatcher") {
                    // The dispatcher is built only on first use; getOrPut reuses it on later calls
                    // for the same database.
                    db.queryExecutor.asCoroutineDispatcher()
                } as CoroutineDispatcher

            // The callable runs in a separate job, and the suspended caller resumes with its
            // result or its exception.
            return suspendCancellableCoroutine { continuation ->

                val job = GlobalScope.launch(context) {

                    try {

                        val result = callable.call()
                        continuation.resume(result)

                    } catch (exception: Throwable) {

                        continuation.resumeWithException(exception)

                    }

                }

                // Cancelling the caller also cancels the supplied signal, if any, and the launched
                // job.
                continuation.invokeOnCancellation {

                    cancellationSignal?.cancel()
                    job.cancel()

                }

            }

        }

        @JvmStatic
        suspend fun <R> executeTransaction(db: RoomDatabase, callable: Callable<R>): R {

            if (db.isOpen && db.openHelper.writableDatabase.inTransaction()) {
                return callable.call()
            }

            // An open transaction keeps its own dispatcher; otherwise the cached transaction dispatcher is used
            val context = coroutineContext[TransactionElement]?.transactionDispatcher
                ?: db.backingFieldMap.getOrPut("TransactionDispatcher") {
                    db.transactionExecutor.asCoroutineDispatcher()
                } as CoroutineDispatcher

            // This suspends until the callable returns or throws on the chosen dispatcher.
            return withContext(context) { callable.call() }

        }

        @JvmStatic
        fun createLazy(): Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { null }

        /**
         * Turns the task's taken state into a Result. It then resumes either through the
         * delegate's own resumeWith, or in place with the continuation's thread context installed.
         */
        @JvmStatic
        fun <T> resume(task: DispatchedTask<T>, delegate: Continuation<T>, undispatched: Boolean) {

            val state = task.takeState()
            val exception = task.getExceptionalResult(state)

            val result = if (exception != null) {
                Result.failure<T>(exception)
            } else {
                Result.success(task.getSuccessfulResult<T>(state))
            }

            // An undispatched resume runs on the current thread, so the continuation's
            // thread-context elements are swapped in around the call.
            if (undispatched) {

                val dispatched = delegate as DispatchedContinuation<T>
                val continuation = dispatched.continuation
                val context = continuation.context
                val oldValue = updateThreadContext(context, dispatched.countOrElement)

                // NO_THREAD_ELEMENTS means there is nothing to restore, so no undispatched
                // completion is tracked.
                val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
                    continuation.updateUndispatchedCompletion(context, oldValue)
                } else {
                    null
                }

                try {

                    continuation.resumeWith(result)

                } finally {

                    // The saved context is restored unless a tracked undispatched completion
                    // reports it must keep it.
                    if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                        restoreThreadContext(context, oldValue)
                    }

                }

            } else {

                delegate.resumeWith(result)

            }

        }

    }

}
