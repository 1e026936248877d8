package app.flow

import app.flow.internal.SafeCollector
import kotlin.coroutines.coroutineContext

abstract class AbstractFlow<T> : Flow<T> {

    final override suspend fun collect(collector: FlowCollector<T>) {

        val safeCollector = SafeCollector(collector, coroutineContext)

        @Suppress("UNCHECKED_CAST")
        try {
            
            (this as SafeFlow<T>).block(safeCollector)
            
        } finally {
        
            // In finally, so the collector is released even when the block throws or is cancelled.
            safeCollector.release()
            
        }
        
    }
}
