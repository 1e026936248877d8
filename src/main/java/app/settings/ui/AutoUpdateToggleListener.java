package app.settings.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.ui.SettingsAdapter;

import com.google.android.material.chip.Chip;
import com.alralio.explore.settings.AutoUpdateService;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import settings.SettingsFragment;
import settings.SettingsPrefs;

/**
 * Handles whether or not the switch is on/off.
 * Mode 0 forwards the change to the chip's own listener.
 * Otherwise turning it off stops the auto-update service, and turning it on stores
 * the preference or, when the check fails, launches a request instead.
 */
public final class AutoUpdateToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * The mode decides the type of target. Mode 0 expects a Chip and any other value expects a
     * SettingsFragment. A mismatched target fails at the cast.
     */
    public final int mode;
    public final Object target;

    public AutoUpdateToggleListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
        switch (this.mode) {
            case 0: {
                final Chip chip = (Chip)this.target;
                // If the chip has no listener, the change is dropped.
                final CompoundButton.OnCheckedChangeListener listener = chip.i;
                if (listener != null) {
                    listener.onCheckedChanged(compoundButton, b);
                    return;
                }
                break;
            }
            default: {
                final SettingsFragment settingsFragment = (SettingsFragment)this.target;
                Intrinsics.e((Object)settingsFragment, "this$0");
                settingsFragment.Q();
                final ca.d_2 prefsLazy = settingsFragment.settingsPrefs;
                final ca.k_2 adapterLazy = settingsFragment.settingsAdapter;
                SharedPreferences.Editor checkedChangeListener;
                // Enabling when the stored flag is off needs permission first.
                if (b&&!((SettingsPrefs)prefsLazy.getValue()).prefs.getBoolean("prefAutoUpdate", false)) {
                    if (!((SettingsAdapter)adapterLazy.getValue()).hasPermission()) {
                        // Without permission, the request is launched and the preference stays
                        // unchanged.
                        settingsFragment.requestLauncher.a(Unit.INSTANCE);
                        return;
                    }
                    checkedChangeListener = ((SettingsPrefs)prefsLazy.getValue()).prefs.edit().putBoolean("prefAutoUpdate", true);
                }else{
                    Context context = ((SettingsAdapter)adapterLazy.getValue()).context;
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
                    checkedChangeListener = editor.putBoolean("prefAutoUpdate", false);
                }
                // apply() writes asynchronously and does not report failure.
                checkedChangeListener.apply();
            }
        }
    }
}
