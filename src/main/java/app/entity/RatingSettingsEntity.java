package app.entity;

/** The one row of RatingSettingsEntity (id 0): whether rating is enabled. */
public final class RatingSettingsEntity {
    public final long id;
    public final boolean ratingEnabled;

    public RatingSettingsEntity(long id, boolean ratingEnabled) {
        this.id = id;
        this.ratingEnabled = ratingEnabled;
    }

    public RatingSettingsEntity(boolean ratingEnabled) {
        this(0, ratingEnabled);
    }
}
