/*
 * Feeds system window insets into a transient bottom bar's margins. Each time insets are applied
 * to the view, the bottom, left and right insets are written by reflection into the bar's private
 * extra-margin fields, and then the bar's private updateMargins is called. The top inset is not
 * used.
 */
package app.snackbar;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;

public final class SnackbarInsetsListener implements OnApplyWindowInsetsListener {
    public final BaseTransientBottomBar bar;

    public SnackbarInsetsListener(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // All three values are stored before bar.updateMargins runs. The insets are returned as received, not
        // consumed.
        SnackbarPrivates.setInt(BaseTransientBottomBar.class, bar, "extraBottomMarginWindowInset", insets.getSystemWindowInsetBottom());
        SnackbarPrivates.setInt(BaseTransientBottomBar.class, bar, "extraLeftMarginWindowInset", insets.getSystemWindowInsetLeft());
        SnackbarPrivates.setInt(BaseTransientBottomBar.class, bar, "extraRightMarginWindowInset", insets.getSystemWindowInsetRight());
        // Runs last so it sees all three new values. For example, a 48 px bottom inset becomes
        // extraBottomMarginWindowInset 48 before the margins are updated.
        SnackbarPrivates.call(BaseTransientBottomBar.class, bar, "updateMargins");
        return insets;
    }
}
