/*
 * Mutable pair of nullable like and dislike counts with value-based equality and hashing.
 */
package app.library.model;

import kotlin.jvm.internal.Intrinsics;

public final class ResourceRatingModel {
    /**
     * Public, non-final and null until set; hashCode reads these fields, so changing them changes
     * the hash of an instance already stored in a hash-based collection.
     */
    public Integer likes = null;
    public Integer dislikes = null;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResourceRatingModel)) {
            return false;
        }
        ResourceRatingModel resourceRatingModel = (ResourceRatingModel) obj;
        if (!Intrinsics.areEqual(this.likes, resourceRatingModel.likes)) {
            return false;
        }
        return Intrinsics.areEqual(this.dislikes, resourceRatingModel.dislikes);
    }

    @Override
    public final int hashCode() {
        Integer likes = this.likes;
        int dislikesHash = 0;
        // For likes 3 and dislikes 4 the hash is 3 * 31 + 4 = 97; a null count adds 0.
        int likesHash = (likes == null ? 0 : likes.hashCode()) * 31;
        Integer dislikes = this.dislikes;
        if (dislikes != null) {
            dislikesHash = dislikes.hashCode();
        }
        return likesHash + dislikesHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ResourceRatingModel(likes=");
        sb.append(this.likes);
        sb.append(", dislikes=");
        sb.append(this.dislikes);
        sb.append(")");
        return sb.toString();
    }
}
