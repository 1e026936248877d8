package settings;

import com.google.android.material.snackbar.Snackbar;

public final class SnackbarDismissCallback extends Snackbar.Callback {
    public final SettingsFragment fragment;

    public SnackbarDismissCallback(SettingsFragment settingsFragment) {
        super();
        this.fragment = settingsFragment;
    }

    @Override
    public final void onShown(Snackbar snackbar) {
        this.fragment.resetLoadButton();
    }
}
