/*
 * Lets a window draw behind the system bars by telling the decor view not to fit system windows.
 * Inset handling for the given root view is then handed to a MultiCallback listener.
 */
package app.ui;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.compat2.MultiCallback;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

public final class EdgeToEdgeKt {
    public static final void applyEdgeToEdge(Window window, ViewGroup viewToRoot) {
        // Stop the decor view from fitting the system windows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(window, false);
        } else {
            WindowCompat.setDecorFitsSystemWindows(window, false);
        }
        final MultiCallback listener = new MultiCallback(11);

        // The compat listener slot holds one listener, so this replaces any listener set earlier
        // on the view.
        ViewCompat.setOnApplyWindowInsetsListener(viewToRoot, listener);
    }


}
