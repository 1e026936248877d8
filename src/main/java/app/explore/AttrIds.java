package app.explore;

import com.alralio.explore.R;

public final class AttrIds {
    public static final int[] shadowedLinearLayoutAttrs;
    public static final int[] resizableTextViewAttrs;

    static {
        // The ten ids are kept in ascending numeric order. resizableTextViewAttrs holds a single id.
        shadowedLinearLayoutAttrs = R.styleable.ShadowedLinearLayout;

        resizableTextViewAttrs = R.styleable.ResizableTextView;
    }
}
