/*
 * Drives the text-size preview and preference from a SeekBar. Each progress change resizes the
 * preview at once, but only releasing the thumb saves the size. Both paths add the caption_2
 * dimension to the progress, so progress 0 maps to that base size.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.SeekBar;

import com.alralio.explore.R;

import common.Dimensions;

import com.alralio.explore.databinding.LoadButtonBinding;

public final class TextSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final SettingsFragment fragment;
    public final LoadButtonBinding binding;

    public TextSizeSeekListener(LoadButtonBinding binding, SettingsFragment fragment) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // getContext is null once the fragment is detached, and the preview update is then
        // skipped.
        Context context = this.fragment.getContext();
        if (context != null) {
            // Example: if caption_2 resolves to 12 and progress is 6, the preview gets 18, which
            // setTextSize(float) reads as sp.
            this.binding.textSizeView.setTextSize(((float) progress) + Dimensions.getDimension(context, R.dimen.caption_2));
        }

    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        SettingsPrefs settingsPrefs = (SettingsPrefs) this.fragment.settingsPrefs.getValue();
        // Takes the bar's final progress, so intermediate values seen in onProgressChanged are
        // never stored.
        float progress = (float) seekBar.getProgress();

        SharedPreferences.Editor editor = settingsPrefs.prefs.edit();
        String prefsTextSize = "sharedPrefsTextSize";
        // Stores the same sum the preview used, which SettingsPrefs.getTextSize later returns. It
        // uses the SettingsPrefs context rather than the fragment's, so no null check is needed.
        editor.putFloat(prefsTextSize, progress + Dimensions.getDimension(settingsPrefs.context, R.dimen.caption_2)).apply();
    }
}
