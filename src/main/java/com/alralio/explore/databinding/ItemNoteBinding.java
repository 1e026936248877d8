/*
 * Holds one note row's title, text, and edit and delete buttons, which bind finds under the row's
 * LinearLayout root.
 */
package com.alralio.explore.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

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
        // Four ids are checked in one pass; the first one the row lacks ends the lookup with a
        // NullPointerException naming it.
        View[] views = RequiredViews.find(root, R.id.tvNoteTitle, R.id.tvNoteText, R.id.btnEditNote, R.id.btnDeleteNote);
        // views[2] and views[3] are both ImageButtons. Swapping their ids would still cast but
        // would put the edit button in btnDeleteNote, so order matters even where the types match.
        return new ItemNoteBinding((LinearLayout) root, (TextView) views[0], (TextView) views[1], (ImageButton) views[2], (ImageButton) views[3]);
    }
}
