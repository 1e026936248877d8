package com.alralio.explore.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alralio.explore.R;

/**
 * View binding of item_note (written by hand: the build has no binding generator).
 */
public final class ItemNoteBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView tvNoteTitle;
    public final TextView tvNoteText;
    public final ImageButton btnEditNote;
    public final ImageButton btnDeleteNote;

    private ItemNoteBinding(LinearLayout root, TextView tvNoteTitle, TextView tvNoteText, ImageButton btnEditNote, ImageButton btnDeleteNote) {
        this.root = root;
        this.tvNoteTitle = tvNoteTitle;
        this.tvNoteText = tvNoteText;
        this.btnEditNote = btnEditNote;
        this.btnDeleteNote = btnDeleteNote;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ItemNoteBinding bind(View root) {
        int[] ids = {R.id.tvNoteTitle, R.id.tvNoteText, R.id.btnEditNote, R.id.btnDeleteNote};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return new ItemNoteBinding((LinearLayout) root, (TextView) views[0], (TextView) views[1], (ImageButton) views[2], (ImageButton) views[3]);
    }
}
