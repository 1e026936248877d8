/*
 * Holds the latest NoteEditEvent in a MutableStateFlow. editEvent is the writable side and state
 * is a read-only view of the same flow, so collectors of state see whatever is written to
 * editEvent.
 */
package app.explore;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class StateViewModel extends ViewModel {
    public final StateFlow<NoteEditEvent> state;
    public final MutableStateFlow<NoteEditEvent> editEvent;

    public StateViewModel() {
        // Starts at null, meaning no event yet. StateFlow skips a value equal to the current one,
        // and NoteEditEvent compares by value, so setting an identical event twice in a row emits
        // only once.
        MutableStateFlow<NoteEditEvent> mutableState = StateFlowKt.MutableStateFlow(null);
        editEvent = mutableState;
        // state is built from the same MutableStateFlow instance held in editEvent.
        StateFlow<NoteEditEvent> events = FlowKt.asStateFlow(mutableState);
        this.state = events;
    }
}
