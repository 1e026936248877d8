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
        MutableStateFlow<NoteEditEvent> state = StateFlowKt.MutableStateFlow(null);
        editEvent = state;
        // uiEvents is built from the same a0_2 instance held in uiState.
        StateFlow<NoteEditEvent> events = FlowKt.asStateFlow(state);
        this.state = events;
    }
}
