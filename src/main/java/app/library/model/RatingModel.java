/*
 * Immutable vote on one resource, recording whether it was positive and whether it has been
 * uploaded; equals compares all three fields and hashCode folds them in order.
 */
package app.library.model;

public final class RatingModel {
    public final boolean positive;
    public final long resourceId;
    /**
     * Part of equality, so the same vote before and after upload gives two unequal instances.
     */
    public final boolean uploaded;

    public RatingModel(long resourceId, boolean positive, boolean uploaded) {
        this.resourceId = resourceId;
        this.positive = positive;
        this.uploaded = uploaded;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RatingModel)) {
            return false;
        }
        RatingModel ratingModel = (RatingModel) obj;
        if (this.resourceId != ratingModel.resourceId) {
            return false;
        }
        if (this.positive != ratingModel.positive) {
            return false;
        }
        return this.uploaded == ratingModel.uploaded;
    }

    @Override
    public final int hashCode() {
        long resourceId = this.resourceId;
        // For resourceId 1, positive true and uploaded false: (31 + 1231) * 31 + 1237 = 40359.
        return ((((((int) ((resourceId >>> 32) ^ resourceId)) * 31) + (this.positive ? 1231 : 1237)) * 31) + (this.uploaded ? 1231 : 1237));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RatingModel(resourceId=");
        sb.append(this.resourceId);
        sb.append(", positive=");
        sb.append(this.positive);
        sb.append(", uploaded=");
        sb.append(this.uploaded);
        sb.append(")");
        return sb.toString();
    }
}
