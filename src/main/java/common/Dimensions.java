package common;

import android.content.Context;

public final class Dimensions {

    /**
     * A dimension resource in sp, for TextView.setTextSize and WebSettings' font sizes.
     */
    public static float getDimension(Context context, int id) {
        return context.getResources().getDimension(id) / context.getResources().getDisplayMetrics().scaledDensity;
    }
}
