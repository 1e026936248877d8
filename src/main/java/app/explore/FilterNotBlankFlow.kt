/*
 * Passes on only the upstream text values that are non-null and contain a non-whitespace
 * character. Each collect call collects the upstream once through a private collector that
 * forwards what passes the check.
 */
package app.explore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterNotBlankFlow(
    private val upstream: Flow<CharSequence?>
) : Flow<CharSequence> {
    override suspend fun collect(collector: FlowCollector<CharSequence>) {
        upstream.collect(FilterNotBlankCollector(collector))
    }

    private class FilterNotBlankCollector(
            private val downstream: FlowCollector<CharSequence>
    ) : FlowCollector<CharSequence?> {
        override suspend fun emit(value: CharSequence?) {
            // Nulls, empty strings and whitespace-only values are skipped without ending the flow.
            if (value != null && value.isNotBlank()) {
                downstream.emit(value)
            }
        }
    }
}
