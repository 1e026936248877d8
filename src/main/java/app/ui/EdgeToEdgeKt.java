package app.ui;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.compat2.ValueConverter;

import java.util.WeakHashMap;

import app.view.i0_2;
import app.view.s0_2;
import app.view.v0_2;
import app.view.w0_2;

public final class EdgeToEdgeKt {
    /**
     * Only decor fitting and the listener on viewToRoot are changed here.
     */
    public static final void applyEdgeToEdge(Window window, ViewGroup viewToRoot) {
        // Stop the decor view from fitting the system windows.
        if (Build.VERSION.SDK_INT >= 30) {
            // API 30 and later take a separate call path, and both paths pass false.
            w0_2.a(window, false);
        } else {
            v0_2.a(window, false);
        }
        final ValueConverter listener = new ValueConverter(11);

        WeakHashMap<View, s0_2> viewMap = i0_2.a;
        i0_2.i_2.u(viewToRoot, listener);
    }


}
