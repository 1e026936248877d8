package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.alralio.explore.MainActivity;

public final class UiHelpers {

    /**
     * Shows title as the screen's label in MainActivity's toolbar.
     */
    public static void setTitle(Fragment fragment, String title) {
        ((MainActivity) fragment.requireActivity()).getBinding().mainFragmentContainer.toolbarMain.setLabel(title);
    }

    /**
     * Turns an expand arrow: upside down while its item is expanded.
     */
    public static void setRotated(View view, boolean expanded) {
        view.setRotation(expanded ? 180f : 0f);
    }
}
