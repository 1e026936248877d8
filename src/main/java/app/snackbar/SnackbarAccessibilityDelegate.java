package app.snackbar;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import app.view.a_2;
import q0.j_2;

public final class SnackbarAccessibilityDelegate extends a_2 {
    public final BaseTransientBottomBar bar;

    public SnackbarAccessibilityDelegate(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public final void d(View host, j_2 info) {
        // The default node setup runs before the dismiss action is added, so it cannot overwrite
        // the action.
        this.a.onInitializeAccessibilityNodeInfo(host, info.a);
        // 1048576 is AccessibilityNodeInfo.ACTION_DISMISS
        info.a(1048576);
        info.a.setDismissable(true);
    }

    @Override
    public final boolean g(View host, int action, Bundle args) {
        // Only the dismiss action is handled here: it calls bar.a and reports success. Every other
        // action goes to the superclass.
        if (action == 1048576) {
            bar.a();
            return true;
        }
        return super.g(host, action, args);
    }
}
