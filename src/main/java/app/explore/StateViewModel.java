package app.explore;

import androidx.lifecycle.ViewModel;

import app.flow.a0_2;
import app.flow.x_2;

import cb.s_2;

public final class StateViewModel extends ViewModel {
    public final x_2 uiEvents;
    public final a0_2 uiState;

    public StateViewModel() {
        a0_2 state = new a0_2(s_2.a);
        uiState = state;
        // uiEvents is built from the same a0_2 instance held in uiState.
        x_2 events = new x_2(state);
        uiEvents = events;
    }
}
