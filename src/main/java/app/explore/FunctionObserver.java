/*
 * Adapts a Kotlin one-argument function to a LiveData Observer: onChanged hands each new value to
 * the function. It also implements FunctionAdapter, so two observers wrapping the same function
 * compare equal and hash alike, and a new wrapper around a function equals one made earlier. The
 * kind value selects a switch branch in each method, but in every method both branches do the same
 * thing.
 */
package app.explore;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;
    /**
     * Stored and switched on, but since each branch matches the default one, any value gives the
     * same behavior.
     */
    public final int kind;

    public FunctionObserver(int kind, Function1 function) {
        this.kind = kind;
        switch (kind) {
            case 1: {
                this.function = function;
                break;
            }
            default: {
                this.function = function;
                break;
            }
        }
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return function;
    }

    @Override
    public void onChanged(Object value) {
        int kind = this.kind;
        Function1 function = this.function;
        switch (kind) {
            case 1: {
                // Exceptions thrown by the function propagate to whoever dispatches the value.
                function.invoke(value);
                break;
            }
            default: {
                function.invoke(value);
                break;
            }
        }
    }

    public final boolean equals(Object other) {
        boolean equal = false;
        int kind = this.kind;
        Function1 function = this.function;
        switch (kind) {
            case 1: {
                // Equal to any object that is both an Observer and a FunctionAdapter whose getFunctionDelegate() matches this
                // function by Intrinsics.areEqual. Kind is not compared.
                if ((other instanceof Observer) && (other instanceof FunctionAdapter))
                    equal = Intrinsics.areEqual(function, ((FunctionAdapter) other).getFunctionDelegate());
                break;
            }
            default: {
                if ((other instanceof Observer) && (other instanceof FunctionAdapter))
                    equal = Intrinsics.areEqual(function, ((FunctionAdapter) other).getFunctionDelegate());
                break;
            }
        }
        return equal;
    }

    /**
     * Hashes only the function, which matches equals ignoring kind. A null function makes this
     * throw NullPointerException, while equals would still work through Intrinsics.areEqual.
     */
    public final int hashCode() {
        int kind = this.kind;
        Function1 function = this.function;
        switch (kind) {
            case 1: {
                return function.hashCode();
            }
            default: {
                return function.hashCode();
            }
        }
    }
}
