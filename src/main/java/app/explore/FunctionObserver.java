package app.explore;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind is stored but changes nothing. Every branch below behaves identically.
 */
public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;
    public final int kind;

    public FunctionObserver(int numb, Function1 function1) {
        kind = numb;
        switch (numb) {
            case 1: {
                function = function1;
                break;
            }
            default: {
                function = function1;
                break;
            }
        }
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return function;
    }

    @Override
    public void onChanged(Object obj) {
        int i = kind;
        Function1 function1 = function;
        // Every value goes to the function, whatever the kind.
        switch (i) {
            case 1: {
                function1.invoke(obj);
                break;
            }
            default: {
                function1.invoke(obj);
                break;
            }
        }
    }

    public final boolean equals(Object obj) {
        boolean z = false;
        int i = kind;
        Function1 function1 = function;
        switch (i) {
            case 1: {
                // Equal to any object that is both an Observer and a g_2 whose a() matches this
                // function by k_2.a. Kind is not compared.
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter))
                    z = Intrinsics.areEqual(function1, ((FunctionAdapter) obj).getFunctionDelegate());
                break;
            }
            default: {
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter))
                    z = Intrinsics.areEqual(function1, ((FunctionAdapter) obj).getFunctionDelegate());
                break;
            }
        }
        return z;
    }

    public final int hashCode() {
        int i = kind;
        Function1 function1 = function;
        switch (i) {
            // The hash uses only the function, matching equals, which also ignores kind.
            case 1: {
                return function1.hashCode();
            }
            default: {
                return function1.hashCode();
            }
        }
    }
}
