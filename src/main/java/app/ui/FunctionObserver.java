package app.ui;

import androidx.lifecycle.a0_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements a0_2, FunctionAdapter {
	public final Function1 action;

	public FunctionObserver(UiStateMapper function) {
		this.action = function;
	}

	@Override
	public final void b(Object value) {
		this.action.invoke(value);
	}

	@Override
	public final boolean equals(Object other) {
		boolean equal;
		// Equality follows the wrapped function, so two observers around the same function count
		// as one. hashCode uses the same function to stay consistent.
		if (!(other instanceof a0_2) || !(other instanceof FunctionAdapter)) {
			equal = false;
		} else {
			Function1 ownAction = this.action;
			Object otherAction = ((FunctionAdapter) other).getFunctionDelegate();
			equal = Intrinsics.areEqual(ownAction, otherAction);
		}
		return equal;
	}

	@Override
	public final Function1 getFunctionDelegate() {
		return this.action;
	}

	@Override
	public final int hashCode() {
		return this.action.hashCode();
	}
}
