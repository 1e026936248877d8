/*
 * Emits an EditText's current Editable into a flow as one value.
 */
package app.search

import android.text.Editable
import android.widget.EditText
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Editable>.emitInitialText(text: EditText) {
    emit(text.text)
}
