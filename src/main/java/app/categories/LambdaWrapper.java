package app.categories;

import androidx.lifecycle.Observer;

import functions.OneArgFunction;

import runtime.NullChecks;
import runtime.ObserverOwner;

/**
 * Adapts a one-argument function to a LiveData Observer. Every kind behaves the same.
 */
public final class LambdaWrapper implements Observer, ObserverOwner {

    public final int kind;
    public final OneArgFunction function;

    public LambdaWrapper(int kind, OneArgFunction fun) {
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
    public final OneArgFunction getFunction() {
        return function;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind){
            case 0 :
                function.call(value);
                break;
            case 1:
                function.call(value);
                break;
            case 2:
                function.call(value);
                break;
            default:
                function.call(value);
                break;
        }
    }

    /**
     * Wrappers around the same function compare equal to any Observer that exposes that function,
     * so LiveData sees them as one observer.
     */
    @Override
    public final boolean equals(Object other) {
        boolean  result = false;
        switch (kind){
            case 0:
                if (other instanceof Observer && other instanceof ObserverOwner) {
                    result = true;
                }

                if (result) {
                    result = NullChecks.sameValue(getFunction(), ((ObserverOwner)other).getFunction());
                } else {
                    result = false;
                }
                break;
            case 1:
                if (other instanceof Observer && other instanceof ObserverOwner) {
                    result = true;
                }

                if (result) {
                    result = NullChecks.sameValue(getFunction(), ((ObserverOwner)other).getFunction());
                } else {
                    result = false;
                }
                break;
            default:
                if (other instanceof Observer && other instanceof ObserverOwner) {
                    result = true;
                }

                if (result) {
                    result = NullChecks.sameValue(getFunction(), ((ObserverOwner)other).getFunction());
                } else {
                    result = false;
                }
                break;
        }

        return result;
    }

    /**
     * Must stay consistent with equals, so it hashes only the function. A null function throws
     * here.
     */
    @Override
    public final int hashCode() {

        switch (kind){
            case 0:
                return getFunction().hashCode();
            case 1:
                return getFunction().hashCode();
            case 2:
                return getFunction().hashCode();
            default:
                return getFunction().hashCode();

        }
    }




}
