/*
 * Streams each text change of an EditText into a producer channel while the channel is open.
 */
package app.search

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<CharSequence>.produceTextChanges(text: EditText) {
    val watcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // trySend never suspends; if the channel cannot accept it, the change is lost.
            trySend(s)
        }

        override fun beforeTextChanged(
            s: CharSequence, start: Int, count: Int, after: Int
        ) {
        }
    }

    text.addTextChangedListener(watcher)

    // Holds the producer open until closing or cancellation, then detaches the watcher.
    awaitClose {
        text.removeTextChangedListener(watcher)
    }
}
