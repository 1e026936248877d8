package app.snackbar;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class SnackbarAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final BaseTransientBottomBar bar;

    public SnackbarAccessibilityDelegate(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        // The default node setup runs before the dismiss action is added, so it cannot overwrite
        // the action.
        super.onInitializeAccessibilityNodeInfo(host, info);
        // 1048576 is AccessibilityNodeInfo.ACTION_DISMISS
        info.addAction(1048576);
        info.setDismissable(true);
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        // Only the dismiss action is handled here: it calls bar.a and reports success. Every other
        // action goes to the superclass.
        if (action == 1048576) {
            bar.dismiss();
            return true;
        }
        return super.performAccessibilityAction(host, action, args);
    }
}
