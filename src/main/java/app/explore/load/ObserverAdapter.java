/*
 * Lets a Kotlin Function1 act as a LiveData Observer, and onChanged forwards each value to the
 * wrapped function.
 */
package app.explore.load;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionAdapter;

public final class ObserverAdapter implements Observer, FunctionAdapter {
    public final Function1 function;

    public ObserverAdapter(Function1 function) {
        this.function = function;
    }

    /**
     * Two adapters around the same function compare equal and share a hashCode, so LiveData treats
     * them as one observer.
     */
    @Override
    public final boolean equals(Object other) {
        boolean result = false;
        if (other instanceof Observer && (other instanceof FunctionAdapter)) {
            result = Intrinsics.areEqual(this.function, ((FunctionAdapter) other).getFunctionDelegate());
        }
        return result;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }
}
