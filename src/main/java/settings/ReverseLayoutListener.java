/*
 * Each time the switch changes, saves its state as prefReverseLayout and moves the host activity's
 * toolbar to match.
 */
package settings;

import android.widget.CompoundButton;

import com.alralio.explore.MainActivity;

/** ReverseLayoutListener - Listener for the reverse layout
 */
public final class ReverseLayoutListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment fragment;

    /** Constructor
     * @param fragment SettingsFragment instance
     */
    public ReverseLayoutListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SettingsPrefs settingsPrefs = (SettingsPrefs) this.fragment.settingsPrefs.getValue();
        settingsPrefs.prefs.edit().putBoolean("prefReverseLayout", isChecked).apply();

        // The preference is written first, so it is kept even if requireActivity throws on a
        // detached fragment or the host is not a MainActivity.
        MainActivity activity = (MainActivity) this.fragment.requireActivity();
        activity.adjustToolbarPosition(isChecked);
    }
}
