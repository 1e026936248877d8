package settings;

import com.alralio.explore.databinding.LoadButtonBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.ui.SettingsAdapter;

public final class AutoUpdateEnabler extends Lambda implements Function0 {
    public final SettingsFragment fragment;
    public final LoadButtonBinding binding;

    public AutoUpdateEnabler(LoadButtonBinding loadButtonBinding, SettingsFragment settingsFragment) {
        super(0);
        this.fragment = settingsFragment;
        this.binding = loadButtonBinding;
    }

    @Override
    public final Object invoke() {
        boolean autoUpdate = ((SettingsAdapter) this.fragment.adapter.getValue()).isEnabled();
        if (autoUpdate) {
            SettingsPrefs settingsPrefs = (SettingsPrefs) this.fragment.koinService.getValue();
            settingsPrefs.prefs.edit().putBoolean("prefAutoUpdate", true).apply();
            this.binding.autoUpdateSwitch.setChecked(true);
            // Granted: auto update starts now, as when the switch is turned on with the exemption.
            ((SettingsAdapter) this.fragment.adapter.getValue()).autoUpdate();
        }
        return Unit.INSTANCE;
    }
}
