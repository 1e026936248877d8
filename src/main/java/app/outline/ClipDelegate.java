package app.outline;

import android.graphics.Path;
import android.view.View;

/**
 * Clips a view to a shape's path, either through the view's outline or by compat clipping.
 */
public abstract class ClipDelegate {

    boolean useCompatClipping;
    final Path clipPath = new Path();

    public abstract void updateClipToOutline(View view);

    public abstract boolean isClipToOutline();
}
