package app.explore;

public final class ChannelCompat {
    /**
     * Called before each channel is built; like JobHelper.noop it has nothing left to do.
     */
    public static void prepare() {
    }
}
