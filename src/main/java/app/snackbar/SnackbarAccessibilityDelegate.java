/*
 * Exposes a dismiss action to accessibility services for a transient bottom bar. When node info is
 * built, it advertises ACTION_DISMISS and marks the node dismissable. When a service then performs
 * that action, the bar is dismissed. The delegate holds the bar it acts on and keeps no other
 * state.
 */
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
        // The superclass fills in the node first, and the dismiss action and flag are added on top
        // of what it set.
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.addAction(AccessibilityNodeInfoCompat.ACTION_DISMISS);
        info.setDismissable(true);
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        // Only the dismiss action is handled here: it calls bar.dismiss and reports success. Every other
        // action goes to the superclass.
        if (action == AccessibilityNodeInfoCompat.ACTION_DISMISS) {
            bar.dismiss();
            return true;
        }
        return super.performAccessibilityAction(host, action, args);
    }
}
