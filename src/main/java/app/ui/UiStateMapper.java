package app.ui;

import androidx.lifecycle.z_2;

import app.sync.SyncState;

import g2.w_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UiStateMapper extends Lambda implements Function1 {
	public final z_2<SyncState> stateSink;

	public UiStateMapper(z_2<SyncState> stateSink) {
		super(1);
		this.stateSink = stateSink;
	}

	@Override
	public final Object invoke(Object log) {
		SyncState state;
		// The ordinals depend on the enum's declaration order. Ordinals 0 and 4 and unknown ones
		// publish nothing, so the last published state stays.
		switch (((w_2) log).b.ordinal()) {
			case 1:
				state = SyncState.StateError.INSTANCE;
				stateSink.i(state);
				break;
			case 2:
				state = SyncState.StateCancelled.INSTANCE;
				stateSink.i(state);
				break;
			case 3:
				state = SyncState.StateDone.INSTANCE;
				stateSink.i(state);
				break;
			case 4:
			default:
				break;
			case 5:
				state = SyncState.StateIdle.INSTANCE;
				stateSink.i(state);
				break;
		}
		return Unit.INSTANCE;
	}
}
