/*
 * Adapts a Kotlin function (a UiStateMapper) into a LiveData Observer that forwards each changed
 * value to it. Equality and hash code come from the wrapped function, so two adapters around the
 * same function count as the same observer.
 */
package app.ui;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer, FunctionAdapter {
	public final Function1 action;

	public FunctionObserver(UiStateMapper function) {
		this.action = function;
	}

	@Override
	public final void onChanged(Object value) {
		this.action.invoke(value);
	}

	@Override
	public final boolean equals(Object other) {
		boolean equal;
		// Any other observer that exposes its function through FunctionAdapter can match, not only
		// this class.
		if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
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
