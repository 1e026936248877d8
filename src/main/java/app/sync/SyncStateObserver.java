package app.sync;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class SyncStateObserver implements Observer {
    public final SyncViewModel owner;

    public SyncStateObserver(SyncViewModel viewModel) {
        owner = viewModel;
    }

    @Override
    public void onChanged(Object obj) {
        SyncState state = (SyncState) obj;

        SyncViewModel viewModel = owner;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // Idle, done and cancelled record the time and reset state to null. Error and other states
        // leave both untouched.
        if (!Intrinsics.areEqual(state, SyncState.StateIdle.INSTANCE) &&
                !Intrinsics.areEqual(state, SyncState.StateDone.INSTANCE)) {
            if (!Intrinsics.areEqual(state, SyncState.StateCancelled.INSTANCE)) {
                return;
            }
        }

        viewModel.lastUpdated = System.currentTimeMillis();
        viewModel.state.postValue(null);
    }
}
