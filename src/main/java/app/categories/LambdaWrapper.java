/*
 * Adapts a Kotlin Function1 to a LiveData Observer and exposes it as a FunctionAdapter. Every
 * value delivered through onChanged goes straight to the wrapped function. Equality and hashing
 * depend only on the wrapped function, so two wrappers around the same function compare equal and
 * LiveData treats them as one observer.
 */
package app.categories;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionAdapter;

public final class LambdaWrapper implements Observer, FunctionAdapter {

    /**
     * Stored but used only to pick a switch branch. Every branch, in the constructor, onChanged,
     * equals and hashCode, does the same thing.
     */
    public final int kind;
    public final Function1 function;

    public LambdaWrapper(int kind, Function1 fun) {
        this.kind = kind;
        switch (kind){
            case  0 :
                function = fun;
                break;
            case 1:
                function = fun;
                break;
            case 2:
                function = fun;
                break;
            default:
                function = fun;
                break;
        }
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return function;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind){
            case 0 :
                function.invoke(value);
                break;
            case 1:
                function.invoke(value);
                break;
            case 2:
                function.invoke(value);
                break;
            default:
                function.invoke(value);
                break;
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Returns true only when the other object is both an Observer and a FunctionAdapter and
        // its delegate equals this one. For example, a second LambdaWrapper around the same
        // handler instance is equal, while one around a new handler instance is not, unless that
        // handler defines its own equality.
        boolean  result = false;
        switch (kind){
            case 0:
                if (other instanceof Observer && other instanceof FunctionAdapter) {
                    result = true;
                }

                if (result) {
                    result = Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
                } else {
                    result = false;
                }
                break;
            case 1:
                if (other instanceof Observer && other instanceof FunctionAdapter) {
                    result = true;
                }

                if (result) {
                    result = Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
                } else {
                    result = false;
                }
                break;
            default:
                if (other instanceof Observer && other instanceof FunctionAdapter) {
                    result = true;
                }

                if (result) {
                    result = Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
                } else {
                    result = false;
                }
                break;
        }

        return result;
    }

    @Override
    public final int hashCode() {

        // Consistent with equals: the hash is the delegate's hash, so a null function would throw
        // here.
        switch (kind){
            case 0:
                return getFunctionDelegate().hashCode();
            case 1:
                return getFunctionDelegate().hashCode();
            case 2:
                return getFunctionDelegate().hashCode();
            default:
                return getFunctionDelegate().hashCode();

        }
    }




}
