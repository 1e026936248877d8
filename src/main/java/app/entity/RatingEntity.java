package app.entity;

/** One row of RatingEntity: a vote on a resource and whether it was uploaded. */
public final class RatingEntity {
    public final long resourceId;
    public final boolean positive;
    public final boolean uploaded;

    public RatingEntity(long resourceId, boolean positive, boolean uploaded) {
        this.resourceId = resourceId;
        this.positive = positive;
        this.uploaded = uploaded;
    }
}
