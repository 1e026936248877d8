package app.sync;

import androidx.lifecycle.Observer;

import pa.k_2;

public final class SyncStateObserver implements Observer {
    public final SyncViewModel owner;

    public SyncStateObserver(SyncViewModel viewModel) {
        owner = viewModel;
    }

    @Override
    public void onChanged(Object obj) {
        SyncState state = (SyncState) obj;

        SyncViewModel viewModel = owner;
        k_2.e(viewModel, "this$0");
        // Idle, done and cancelled record the time and reset state to null. Error and other states
        // leave both untouched.
        if (!k_2.a(state, SyncState.StateIdle.INSTANCE) &&
                !k_2.a(state, SyncState.StateDone.INSTANCE)) {
            if (!k_2.a(state, SyncState.StateCancelled.INSTANCE)) {
                return;
            }
        }

        viewModel.lastUpdated = System.currentTimeMillis();
        viewModel.state.i(null);
    }
}
