package app.channel

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume

    /**
     * Suspends until this channel is closed, then runs [block],
     * also when the wait fails or is cancelled.
     */
    public suspend fun ProducerScope<*>.awaitClose(block: () -> Unit) {
        // A failed check throws before the try, so block does not run in that case.
        check(coroutineContext[Job] === this) { "awaitClose() can only be invoked from the producer context" }
        try {
            suspendCancellableCoroutine<Unit> { cont ->
                invokeOnClose { cont.resume(Unit) }
            }
        } finally {
            // Runs after a normal close and after cancellation alike.
            block()
        }
    }
