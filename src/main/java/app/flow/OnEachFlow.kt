/*
 * Passes each upstream value to action and then emits it downstream, through a collector wrapped
 * anew on each collect; if action throws, the value is not emitted.
 */
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class OnEachFlow(
    private val action: suspend (Any) -> Unit,
    private val upstream: Flow<Any>
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(OnEachCollector(collector, action))
    }

    private class OnEachCollector(
        private val collector: FlowCollector<Any>,
        private val action: suspend (Any) -> Unit
    ) : FlowCollector<Any> {
        override suspend fun emit(value: Any) {
            action(value)
            collector.emit(value)
        }
    }
}
