package app.explore;

import com.alralio.explore.R;

public final class AttrIds {
    public static final int[] listAttrs;
    public static final int[] styleAttrs;

    static {
        // The ten ids are kept in ascending numeric order. styleAttrs holds a single id.
        listAttrs = R.styleable.ShadowedLinearLayout;

        styleAttrs = R.styleable.ResizableTextView;
    }
}
