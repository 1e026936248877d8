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
        // Cancelled, failed and succeeded record the time and reset state to null. Running and other states
        // leave both untouched.
        if (!Intrinsics.areEqual(state, SyncState.StateCancelled.INSTANCE) &&
                !Intrinsics.areEqual(state, SyncState.StateFailed.INSTANCE)) {
            if (!Intrinsics.areEqual(state, SyncState.StateSucceeded.INSTANCE)) {
                return;
            }
        }

        viewModel.lastUpdated = System.currentTimeMillis();
        viewModel.state.postValue(null);
    }
}
