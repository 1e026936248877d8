package app.explore;

import androidx.lifecycle.Observer;

import oa.l_2;
import pa.g_2;
import pa.k_2;

/**
 * Kind is stored but changes nothing. Every branch below behaves identically.
 */
public final class FunctionObserver implements Observer, g_2 {
    public final l_2 function;
    public final int kind;

    public FunctionObserver(int numb, l_2 function1) {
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
    public final l_2 a() {
        return function;
    }

    @Override
    public void onChanged(Object obj) {
        int i = kind;
        l_2 function1 = function;
        // Every value goes to the function, whatever the kind.
        switch (i) {
            case 1: {
                function1.m(obj);
                break;
            }
            default: {
                function1.m(obj);
                break;
            }
        }
    }

    public final boolean equals(Object obj) {
        boolean z = false;
        int i = kind;
        l_2 function1 = function;
        switch (i) {
            case 1: {
                // Equal to any object that is both an Observer and a g_2 whose a() matches this
                // function by k_2.a. Kind is not compared.
                if ((obj instanceof Observer) && (obj instanceof g_2))
                    z = k_2.a(function1, ((g_2) obj).a());
                break;
            }
            default: {
                if ((obj instanceof Observer) && (obj instanceof g_2))
                    z = k_2.a(function1, ((g_2) obj).a());
                break;
            }
        }
        return z;
    }

    public final int hashCode() {
        int i = kind;
        l_2 function1 = function;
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
