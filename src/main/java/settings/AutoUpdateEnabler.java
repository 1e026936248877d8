/*
 * No-argument callback that acts only when the fragment's AutoUpdater reports enabled. It then
 * saves prefAutoUpdate as true, ticks the auto-update switch and starts auto update. Otherwise it
 * changes nothing.
 */
package settings;

import com.alralio.explore.databinding.LoadButtonBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.ui.AutoUpdater;

public final class AutoUpdateEnabler extends Lambda implements Function0 {
    public final SettingsFragment fragment;
    public final LoadButtonBinding binding;

    public AutoUpdateEnabler(LoadButtonBinding binding, SettingsFragment fragment) {
        super(0);
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final Object invoke() {
        // The same lazily held AutoUpdater is read here and below, so the check and the start act
        // on one instance.
        boolean autoUpdate = ((AutoUpdater) this.fragment.autoUpdater.getValue()).isEnabled();
        if (autoUpdate) {
            SettingsPrefs settingsPrefs = (SettingsPrefs) this.fragment.settingsPrefs.getValue();
            // apply writes in the background; the switch is ticked afterwards so the UI matches
            // the stored value.
            settingsPrefs.prefs.edit().putBoolean("prefAutoUpdate", true).apply();
            this.binding.autoUpdateSwitch.setChecked(true);
            // Granted: auto update starts now, as when the switch is turned on with the exemption.
            ((AutoUpdater) this.fragment.autoUpdater.getValue()).autoUpdate();
        }
        return Unit.INSTANCE;
    }
}
