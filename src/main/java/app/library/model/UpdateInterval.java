package app.library.model;

/**
 * How often the background update runs; version is the code kept as the settings' scheduleType
 * (0, the value of a new database, is NEVER).
 */
public enum UpdateInterval {
    NEVER(0), DAILY(1), HOURLY(2), TEN_MINUTES(3);

    // The resolver's name for NEVER
    public static final UpdateInterval NONE = NEVER;

    public final int version;

    UpdateInterval(int version) {
        this.version = version;
    }
}
