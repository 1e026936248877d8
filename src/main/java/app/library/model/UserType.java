package app.library.model;

/**
 * How often the background update runs; version is the code kept as the settings' scheduleType
 * (0, the value of a new database, is NEVER).
 */
public enum UserType {
    NEVER(0), DAILY(1), HOURLY(2), TEN_MINUTES(3);

    // The resolver's name for NEVER
    public static final UserType NONE = NEVER;

    public final int version;

    UserType(int version) {
        this.version = version;
    }
}
