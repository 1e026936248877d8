/*
 * Returns a context carrying the materialThemeOverlay named by a view's attributes or default
 * style, with any android:theme or app theme set on the view layered on top. If there is no
 * overlay, or the base context already carries that same overlay, the base context comes back
 * unchanged.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.alralio.explore.R;

import theming.ThemeContextWrapper;

public final class ThemeOverlayHelper {

    public static final int[] THEME_ATTRS = { android.R.attr.theme, R.attr.theme };

    public static final int[] THEME_OVERLAY_ATTRS = { R.attr.materialThemeOverlay };

    public static Context wrapWithThemeOverlay(Context baseContext, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray overlayAttrs = baseContext.obtainStyledAttributes(attrs, THEME_OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        // Zero means no overlay was found.
        int overlayTheme = overlayAttrs.getResourceId(0, 0);
        overlayAttrs.recycle();

        boolean alreadyWrapped = false;
        // Checking the existing wrapper's theme resource keeps the same overlay from being wrapped
        // twice.
        if (baseContext instanceof ThemeContextWrapper) {
            ThemeContextWrapper contextThemeWrapper = (ThemeContextWrapper) baseContext;
            if (contextThemeWrapper.themeResource == overlayTheme) {
                alreadyWrapped = true;
            }
        }

        if (overlayTheme != 0 && !alreadyWrapped) {
            ThemeContextWrapper contextThemeWrapper = new ThemeContextWrapper(baseContext, overlayTheme);

            TypedArray themeArray = baseContext.obtainStyledAttributes(attrs, THEME_ATTRS);
            int theme = themeArray.getResourceId(0, 0);
            int fallbackTheme = themeArray.getResourceId(1, 0);
            themeArray.recycle();

            // android:theme wins, and the app theme attribute is used only when it is absent.
            if (theme == 0) {
                theme = fallbackTheme;
            }

            if (theme != 0) {
                contextThemeWrapper.getTheme().applyStyle(theme, true);
            }

            return contextThemeWrapper;
        }

        return baseContext;
    }


}
