package app.explore;

public final class AttrIds {
    public static final int[] listAttrs;
    public static final int[] styleAttrs;

    static {
        // The ten ids are kept in ascending numeric order. styleAttrs holds a single id.
        listAttrs = new int[]{2130968891,
                2130968892,
                2130969514,
                2130969529,
                2130969530,
                2130969531,
                2130969532,
                2130969533,
                2130969534,
                2130969535};

        styleAttrs = new int[]{2130969719};
    }
}
