package actions;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * The "Open" action of the notification permission snackbar in Settings: opens this app's
 * notification settings, where the permission can be granted. The kind keeps the caller's action
 * number.
 */
public final class NotificationSettingsAction implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public NotificationSettingsAction(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.fragment.requireContext();
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        this.fragment.startActivity(intent);
    }
}
