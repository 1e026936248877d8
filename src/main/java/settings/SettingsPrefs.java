/*
 * Wraps the private prefsSettings SharedPreferences file and supplies the text size. When no size
 * is stored, it falls back to the headline_4 dimension.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.alralio.explore.R;

import common.Dimensions;

/** class that reads data from SharedPreferences and provides convenient access to it.
 */

public final class SettingsPrefs {
    public final Context context;
    public final SharedPreferences prefs;
    /**
     * Resolved once in the constructor, so this instance keeps the value it read then.
     */
    public final float defaultTextSize;

    public SettingsPrefs(Context context) {
        this.context = context;
        this.defaultTextSize = Dimensions.getDimension(context, R.dimen.headline_4);
        SharedPreferences sharedPreferences = context.getSharedPreferences("prefsSettings", Context.MODE_PRIVATE);
        this.prefs = sharedPreferences;
    }

    public final float getTextSize() {
        return prefs.getFloat("sharedPrefsTextSize", defaultTextSize);
    }
}
