package theming;

import android.content.Context;

import androidx.appcompat.view.ContextThemeWrapper;

/**
 * A ContextThemeWrapper that keeps the theme it was given, so a wrapped context can be recognized.
 */
public class ThemeContextWrapper extends ContextThemeWrapper {

    public final int themeResource;

    public ThemeContextWrapper(Context base, int themeResource) {
        super(base, themeResource);
        this.themeResource = themeResource;
    }
}
