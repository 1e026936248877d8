/*
 * Keeps a view clipped to the clipPath held by its ClipDelegate base. The constructor installs an
 * outline provider that reports that path, and the inherited useCompatClipping flag decides
 * whether platform outline clipping is on or whether the view is only redrawn.
 */
package app.outline;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class OutlineClipper extends ClipDelegate {

    public OutlineClipper(View view) {
        setupOutline(view);
    }

    // Clips the view to its outline unless compat clipping is in use.
    @Override
    public final void updateClipToOutline(View view) {
        view.setClipToOutline(!useCompatClipping);
        if (useCompatClipping) {
            // With outline clipping off, the outline is not used, so a redraw is requested instead
            // of an outline refresh.
            view.invalidate();
        } else {
            view.invalidateOutline();
        }
    }

    @Override
    public final boolean isClipToOutline() {
        return !useCompatClipping;
    }

    private void setupOutline(View view) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public final void getOutline(View view, Outline outline) {
                ClipDelegate clipper = OutlineClipper.this;
                // An empty path sets nothing, leaving the outline as the system passed it in.
                if (!clipper.clipPath.isEmpty()) {
                    outline.setPath(clipper.clipPath);
                }
            }
        });
    }
}
