/*
 * Holds the notes screen's list and its empty text, which bind finds under a FrameLayout root.
 */
package com.alralio.explore.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alralio.explore.R;

/**
 * View binding of fragment_notes (written by hand: the build has no binding generator).
 */
public final class FragmentNotesBinding implements ViewBinding {
    public final FrameLayout root;
    public final RecyclerView rvNotes;
    public final TextView tvNothingFound;

    private FragmentNotesBinding(FrameLayout root, RecyclerView rvNotes, TextView tvNothingFound) {
        this.root = root;
        this.rvNotes = rvNotes;
        this.tvNothingFound = tvNothingFound;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentNotesBinding bind(View root) {
        // RequiredViews.find throws a NullPointerException naming the first absent id. A layout
        // without tvNothingFound therefore fails here, at bind time, rather than later.
        View[] views = RequiredViews.find(root, R.id.rvNotes, R.id.tvNothingFound);
        // The root is cast to FrameLayout; any other root type throws ClassCastException.
        return new FragmentNotesBinding((FrameLayout) root, (RecyclerView) views[0], (TextView) views[1]);
    }
}
