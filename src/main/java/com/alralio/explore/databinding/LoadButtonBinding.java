/*
 * Binds the settings controls row: a load button, three switches, a text size seek bar with its
 * label, and three image size choices. inflate inflates the row detached and adds it to parent
 * only when asked. bind then looks up nine ids in one pass and casts each by index into the
 * private constructor.
 */
package com.alralio.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.alralio.explore.R;

/**
 * View binding of load_button, the settings row at the end of the settings list (written by hand:
 * the build has no binding generator).
 */
public final class LoadButtonBinding implements ViewBinding {
    public final LinearLayout root;
    public final Button btnLoadCurrent;
    public final SwitchCompat notificationSwitch;
    public final SwitchCompat autoUpdateSwitch;
    public final SwitchCompat reverseLayoutSwitch;
    public final SeekBar seekBarTextSize;
    public final TextView textSizeView;
    /** The image size options 1, 2 and 3 (the "sharedPrefsImage" values). */
    public final ImageView imageSizeSmall;
    public final ImageView imageSizeMedium;
    public final ImageView imageSizeLarge;

    /**
     * Private, so an instance can only come from bind or inflate, and each of those first checks
     * that every view exists.
     */
    private LoadButtonBinding(LinearLayout root, Button btnLoadCurrent, SwitchCompat notificationSwitch, SwitchCompat autoUpdateSwitch,
                              SwitchCompat reverseLayoutSwitch, SeekBar seekBarTextSize, TextView textSizeView,
                              ImageView imageSizeSmall, ImageView imageSizeMedium, ImageView imageSizeLarge) {
        this.root = root;
        this.btnLoadCurrent = btnLoadCurrent;
        this.notificationSwitch = notificationSwitch;
        this.autoUpdateSwitch = autoUpdateSwitch;
        this.reverseLayoutSwitch = reverseLayoutSwitch;
        this.seekBarTextSize = seekBarTextSize;
        this.textSizeView = textSizeView;
        this.imageSizeSmall = imageSizeSmall;
        this.imageSizeMedium = imageSizeMedium;
        this.imageSizeLarge = imageSizeLarge;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static LoadButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the row rather than parent, and the row is attached
        // just after if asked. With attachToParent true, a null parent throws at addView.
        View root = inflater.inflate(R.layout.load_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LoadButtonBinding bind(View root) {
        // Nine ids sit at indexes 0 to 8 in this order. The three switches at 1 to 3 share one
        // type, so a mixed-up order still casts but silently swaps which field holds which switch.
        View[] views = RequiredViews.find(root, R.id.btnLoadCurrent, R.id.notificationSwitch, R.id.autoUpdateSwitch, R.id.reverseLayoutSwitch,
                R.id.seekBarTextSize, R.id.textSizeView, R.id.imageSizeSmall, R.id.imageSizeMedium, R.id.imageSizeLarge);
        return new LoadButtonBinding((LinearLayout) root, (Button) views[0], (SwitchCompat) views[1], (SwitchCompat) views[2],
                (SwitchCompat) views[3], (SeekBar) views[4], (TextView) views[5],
                (ImageView) views[6], (ImageView) views[7], (ImageView) views[8]);
    }
}
