package app.settings.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.ui.AutoUpdater;

import com.alralio.explore.settings.AutoUpdateService;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import settings.SettingsFragment;
import settings.SettingsPrefs;

/**
 * Handles whether or not the switch is on/off.
 * Turning it off stops the auto-update service, and turning it on stores
 * the preference and starts the service or, when the check fails, launches a request instead.
 */
public final class AutoUpdateToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * The mode keeps the caller's listener number; the target is the SettingsFragment.
     */
    public final int mode;
    public final Object target;

    public AutoUpdateToggleListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        switch (this.mode) {
            default: {
                final SettingsFragment settingsFragment = (SettingsFragment)this.target;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                settingsFragment.requireContext();
                final kotlin.Lazy prefsLazy = settingsFragment.settingsPrefs;
                final kotlin.Lazy autoUpdaterLazy = settingsFragment.autoUpdater;
                SharedPreferences.Editor pendingEdit;
                // Enabling when the stored flag is off needs permission first.
                if (isChecked&&!((SettingsPrefs)prefsLazy.getValue()).prefs.getBoolean("prefAutoUpdate", false)) {
                    if (!((AutoUpdater)autoUpdaterLazy.getValue()).hasPermission()) {
                        // Without permission, the request is launched and the preference stays
                        // unchanged.
                        settingsFragment.batteryOptimizationLauncher.launch(Unit.INSTANCE);
                        return;
                    }
                    pendingEdit = ((SettingsPrefs)prefsLazy.getValue()).prefs.edit().putBoolean("prefAutoUpdate", true);
                    ((AutoUpdater)autoUpdaterLazy.getValue()).autoUpdate();
                }else if (!isChecked) {
                    Context context = ((AutoUpdater)autoUpdaterLazy.getValue()).context;
                    // Any RuntimeException from startService is swallowed, so the preference is
                    // still cleared.
                    try {
                        final Intent intent;
                        intent = new Intent(context, AutoUpdateService.class);
                        intent.setAction("com.alralio.explore.STOP_FOREGROUND_ACTION");
                        context.startService(intent);
                    }
                    catch (RuntimeException ex) {
                    }
                    final SharedPreferences.Editor editor = ((SettingsPrefs)prefsLazy.getValue()).prefs.edit();
                    pendingEdit = editor.putBoolean("prefAutoUpdate", false);
                }else{
                    // Already on (as AutoUpdateEnabler sets it): nothing to change.
                    return;
                }
                // apply() writes asynchronously and does not report failure.
                pendingEdit.apply();
            }
        }
    }
}
