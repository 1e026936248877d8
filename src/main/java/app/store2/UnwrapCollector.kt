/*
 * Unwraps Message values for a wrapped collector: Data payloads are forwarded, Closed and Failed
 * rethrow their causes, and Unset raises an error.
 */
package app.store2

import kotlinx.coroutines.flow.FlowCollector

class UnwrapCollector<U>(
    private val upstream: FlowCollector<U>
) : FlowCollector<Message<U>?> {
    override suspend fun emit(it: Message<U>?) {
        // A null message fails this cast and throws.
        when (val message = it as Message<U>) {
            is Data -> upstream.emit(message.value)
            is Closed -> throw message.cause
            is Failed -> throw message.cause

            Unset -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
        }
    }
}
