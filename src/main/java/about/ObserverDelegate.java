/*
 * Adapts a Kotlin function to a LiveData Observer, forwarding each value to it. Every method
 * switches on kind, yet each branch does the same work, so kind has no effect on behaviour and
 * equals does not compare it. Equality and hashCode both come from the wrapped function, so two
 * delegates around the same function are equal.
 */
package about;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer that forwards every change to the wrapped function.
 */
public final class ObserverDelegate implements Observer, FunctionAdapter {
    public final Function1 function;
    public final int kind;

    /**
     * function is stored without a null check; hashCode and onChanged call it directly and throw
     * on null.
     */
    public ObserverDelegate(int kind, Function1 function) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.function = function;
                break;
            case 2:
                this.function = function;
                break;
            default:
                this.function = function;
                break;
        }
    }

    @Override
    public boolean equals(Object obj) {
        Function1 function = this.function;
        int kind = this.kind;
        boolean equal = false;
        switch (kind) {
            case 0:
                // Any Observer that is also a FunctionAdapter compares equal when its delegate
                // equals this function, whatever its class.
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    equal = Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return equal;
            case 1:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    equal = Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return equal;
            default:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    equal = Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return equal;
        }
    }

    @Override
    public Function1 getFunctionDelegate() {
        switch (this.kind) {
            case 0:
                return this.function;
            case 1:
                return this.function;
            default:
                return this.function;
        }
    }


    @Override
    public int hashCode() {
        switch (this.kind) {
            case 0:
                return this.function.hashCode();
            case 1:
                return this.function.hashCode();
            default:
                return this.function.hashCode();
        }
    }

    @Override
    public void onChanged(Object obj) {

        switch (this.kind) {
            case 0:
                // Values, null included, are passed on unchanged; AboutHtmlLoader relies on a null
                // reaching it to pick its fallback text.
                this.function.invoke(obj);
                return;
            case 1:
                this.function.invoke(obj);
                return;
            default:
                this.function.invoke(obj);
        }
    }
}
