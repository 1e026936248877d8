/*
 * Converts a WorkInfo into a SyncState and publishes it to the given MutableLiveData. Only some
 * work states publish a value; a null WorkInfo or other states leave the previous value in place.
 * setValue must run on the main thread.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.work.WorkInfo;

import app.sync.SyncState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UiStateMapper extends Lambda implements Function1 {
	public final MutableLiveData<SyncState> stateSink;

	public UiStateMapper(MutableLiveData<SyncState> stateSink) {
		super(1);
		this.stateSink = stateSink;
	}

	@Override
	public final Object invoke(Object workInfo) {
		SyncState state;
		// No work stored yet: nothing to publish.
		if (workInfo == null) {
			return Unit.INSTANCE;
		}
		// Ordinals follow WorkInfo.State's declaration order: 1 RUNNING, 2 SUCCEEDED, 3 FAILED, 5
		// CANCELLED.
		switch (((WorkInfo) workInfo).getState().ordinal()) {
			case 1:
				state = SyncState.StateRunning.INSTANCE;
				stateSink.setValue(state);
				break;
			case 2:
				state = SyncState.StateSucceeded.INSTANCE;
				stateSink.setValue(state);
				break;
			case 3:
				state = SyncState.StateFailed.INSTANCE;
				stateSink.setValue(state);
				break;
			// BLOCKED (4) and ENQUEUED (0) publish nothing, so observers keep seeing the last
			// state.
			case 4:
			default:
				break;
			case 5:
				state = SyncState.StateCancelled.INSTANCE;
				stateSink.setValue(state);
				break;
		}
		return Unit.INSTANCE;
	}
}
