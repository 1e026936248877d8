/*
 * Wraps every collector in a SafeCollector bound to the collecting coroutine's context and
 * delegates emission to collectSafely. It releases the intercepted continuation in a finally
 * block, so this also happens when collection throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.flow

import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

abstract class AbstractFlow<T> : Flow<T> {

    final override suspend fun collect(collector: FlowCollector<T>) {

        val safeCollector = SafeCollector(collector, coroutineContext)

        @Suppress("UNCHECKED_CAST")
        try {
            
            collectSafely(safeCollector)
            
        } finally {
        
            safeCollector.releaseIntercepted()
            
        }
        
    }

    /** Emits the values to collector, which checks that each comes from the collecting context. */
    abstract suspend fun collectSafely(collector: FlowCollector<T>)
}
