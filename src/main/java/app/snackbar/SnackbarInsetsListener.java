package app.snackbar;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import app.view.c1_2;
import app.view.u_2;

public final class SnackbarInsetsListener implements u_2 {
    public final BaseTransientBottomBar bar;

    public SnackbarInsetsListener(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public c1_2 b(View v, c1_2 insets) {
        BaseTransientBottomBar bar = this.bar;
        // All three values are stored before bar.f runs. The insets are returned as received, not
        // consumed.
        bar.m = insets.a();
        bar.n = insets.b();
        bar.o = insets.c();
        bar.f();
        return insets;
    }
}
