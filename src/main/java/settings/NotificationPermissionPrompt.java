package settings;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import actions.NotificationSettingsAction;

import androidx.activity.result.ActivityResultLauncher;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.alralio.explore.R;

import com.alralio.explore.databinding.LoadButtonBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.explore.load.LoadingFragment;

import app.util.ViewUtils;

/** NotificationPermissionPrompt - Prompts the user to grant notification permissions
 */
public final class NotificationPermissionPrompt extends Lambda implements Function1 {
    public final SettingsFragment fragment;

    /** Constructor
     * @param fragment SettingsFragment instance
     */
    public NotificationPermissionPrompt(SettingsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object trigger) {
        // The Unit argument carries no data and is only a trigger.
        // Check whether new data is being loaded
        if (Intrinsics.areEqual(fragment.getSettingsViewModel().isLoading.getValue(), Boolean.TRUE)) {
            // Change button to cancel loading new data
            LoadButtonBinding loadButtonBinding = fragment.loadButtonBinding;
            // The binding may be null when the view is gone, and then no restyling happens.
            if (loadButtonBinding != null) {
                Button loadButton = loadButtonBinding.btnLoadCurrent;
                if (loadButton != null) {
                    loadButton.setText(fragment.getString(R.string.cancel_load_new_data));
                    loadButton.setBackgroundResource(R.drawable.bg_btn_red_ripple);
                }
            }
        } else {
            // Replace fragment with LoadingFragment
            LoadingFragment loadingFragment = new LoadingFragment();
            Bundle bundle = null;
            ViewUtils.replaceFragmentWithAnimation(
                    fragment,
                    loadingFragment,
                    bundle,
                    false,
                    true,
                    124
            );
            return Unit.INSTANCE;
        }

        // Observers on loadJob are detached before loading starts or the permission is requested.
        fragment.getLoadViewModel().state.removeObservers(fragment.getViewLifecycleOwner());
        // Below API 33 there is no runtime notification permission, so loading starts straight
        // away.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            fragment.startLoadingNewData();
        } else {
            // After an earlier denial, a snackbar explains the need and its Open action goes to
            // NotificationSettingsAction. Otherwise the system permission dialog is requested directly.
            if (fragment.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                // Show Snackbar explaining the notification permission
                String message = fragment.getString(R.string.notification_permission);
                Snackbar snackbar = Snackbar.make(fragment.requireView(), message, Snackbar.LENGTH_LONG);

                View snackbarLayout = snackbar.getView();
                TextView snackbarTextView = snackbarLayout.findViewById(R.id.snackbar_text);
                // Allows up to 10 lines so the long explanation is not cut short.
                if (snackbarTextView != null) {
                    snackbarTextView.setMaxLines(10);
                    snackbarTextView.setSingleLine(false);
                }

                // The load button is reset once the snackbar is shown.
                BaseTransientBottomBar.BaseCallback callback = new SnackbarShownCallback(fragment);
                snackbar.addCallback(callback);
                String openAction = fragment.getString(R.string.open);
                View.OnClickListener action = new NotificationSettingsAction(6, fragment);
                snackbar.setAction(openAction, action);
                snackbar.show();
            } else {
                // Launch permission request
                ActivityResultLauncher resultLauncher = fragment.notificationPermissionLauncher;
                // The outcome is delivered to the callback registered with notificationPermissionLauncher.
                resultLauncher.launch("android.permission.POST_NOTIFICATIONS");
            }
        }
        return Unit.INSTANCE;
    }
}
