/*
 * A Snackbar callback that, as soon as the snackbar is shown on screen, has its fragment reset the
 * load button.
 */
package settings;

import com.google.android.material.snackbar.Snackbar;

public final class SnackbarShownCallback extends Snackbar.Callback {
    public final SettingsFragment fragment;

    public SnackbarShownCallback(SettingsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onShown(Snackbar snackbar) {
        this.fragment.resetLoadButton();
    }
}
