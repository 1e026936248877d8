/*
 * Makes an image option present itself to accessibility services as a checkbox, checked when the
 * stored image choice equals this delegate's imageIndex.
 */
package settings;

import android.view.View;
import android.widget.CheckBox;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class ImageOptionAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final SettingsFragment fragment;
    public final int imageIndex;

    public ImageOptionAccessibilityDelegate(SettingsFragment fragment, int imageIndex) {
        super();
        this.fragment = fragment;
        this.imageIndex = imageIndex;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        SettingsPrefs settingsPrefs = (SettingsPrefs) this.fragment.settingsPrefs.getValue();
        // The preference is read on every node refresh, so the announced state follows later
        // changes. With no stored value, index 2 counts as selected.
        int imageIndexPref = settingsPrefs.prefs.getInt("sharedPrefsImage", 2);
        info.setCheckable(true);
        info.setClassName(CheckBox.class.getName());
        info.setChecked(imageIndexPref == this.imageIndex);
        super.onInitializeAccessibilityNodeInfo(host, info);
    }
}
