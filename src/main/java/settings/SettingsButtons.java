package settings;

import com.alralio.explore.databinding.LoadButtonBinding;

/**
 * The image size options of the settings row: the saved size (1, 2 or 3, 2 when none is saved)
 * is shown selected.
 */
public final class SettingsButtons {
    private SettingsButtons() {
    }

    public static void refresh(LoadButtonBinding binding, SettingsFragment fragment) {
        int imageSize = ((SettingsPrefs) fragment.settingsPrefs.getValue()).prefs.getInt("sharedPrefsImage", 2);
        binding.imageSizeSmall.setSelected(imageSize == 1);
        binding.imageSizeMedium.setSelected(imageSize == 2);
        binding.imageSizeLarge.setSelected(imageSize == 3);
    }
}
