package com.alralio.explore

import android.widget.EditText
import app.search.emitInitialText
import app.search.produceTextChanges
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onStart

/**
 * The search field's text for MainActivity's search: its current text first, then each change,
 * once typing has paused for 300 ms.
 */
@OptIn(FlowPreview::class)
fun searchTextChanges(etSearch: EditText): Flow<CharSequence?> =
    callbackFlow<CharSequence> { produceTextChanges(etSearch) }
        .onStart { emitInitialText(etSearch) }
        .debounce(300)
