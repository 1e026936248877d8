/*
 * Immutable content category record with a required title, a numeric id and sort position, and
 * optional text, note, parent link, favorite flag and like and dislike counts. equals compares all
 * eleven fields, using null-safe checks for the strings and boxed values. hashCode folds the same
 * fields in the same order in a 31-based chain, so equal instances give equal hashes. toString
 * lists every field by name.
 */
package app.library.model;

import app.util.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryModel {
    public final String content;
    public final String description;
    /**
     * Boxed so it can be null when no value is given; equals treats two nulls as equal.
     */
    public final Boolean isFavorite;
    public final Integer likes;
    public final Integer dislikes;
    public final long id;
    public final Long note;
    public final Long parentCategoryId;
    /**
     * Primitive and always set, so equals compares it with == rather than a null-safe check.
     */
    public final long position;
    public final String preview;
    public final String title;

    /**
     * Only title is checked for null; every other reference argument may be null.
     */
    public CategoryModel(long id, String title, String description, String content, String preview, Long note, Long parentCategoryId, Boolean isFavorite, long position, Integer likes, Integer dislikes) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.title = title;
        this.description = description;
        this.content = content;
        this.preview = preview;
        this.note = note;
        this.parentCategoryId = parentCategoryId;
        this.isFavorite = isFavorite;
        this.position = position;
        this.likes = likes;
        this.dislikes = dislikes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryModel)) {
            return false;
        }
        CategoryModel categoryModel = (CategoryModel) obj;
        if (this.id != categoryModel.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, categoryModel.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, categoryModel.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, categoryModel.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.preview, categoryModel.preview)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.note, categoryModel.note)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parentCategoryId, categoryModel.parentCategoryId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isFavorite, categoryModel.isFavorite)) {
            return false;
        }
        if (this.position != categoryModel.position) {
            return false;
        }
        if (!Intrinsics.areEqual(this.likes, categoryModel.likes)) {
            return false;
        }
        return Intrinsics.areEqual(this.dislikes, categoryModel.dislikes);
    }

    @Override
    public final int hashCode() {
        long id = this.id;
        // Seed is the id folded by XORing its two 32-bit halves and multiplied by 31, passed with
        // title to HashUtils.combineHash.
        int titleHash = HashUtils.combineHash(this.title, ((int) (id ^ (id >>> 32))) * 31, 31);
        String description = this.description;
        // The description hash, 0 when null, is added to the title result without a further
        // multiply by 31.
        int descriptionHash = (description == null ? 0 : description.hashCode()) + titleHash;
        int dislikesHash = 0;
        // From here each nullable field adds its hash, or 0 when null, after the running total is
        // multiplied by 31.
        int contentHash = (descriptionHash * 31) + (this.content == null ? 0 : this.content.hashCode());
        String preview = this.preview;
        int previewHash = (contentHash * 31) + (preview == null ? 0 : preview.hashCode());
        Long note = this.note;
        int noteHash = (previewHash * 31) + (note == null ? 0 : note.hashCode());
        Long parentCategoryId = this.parentCategoryId;
        int parentHash = (noteHash * 31) + (parentCategoryId == null ? 0 : parentCategoryId.hashCode());
        Boolean isFavorite = this.isFavorite;
        long position = this.position;
        // isFavorite is added straight onto parentHash. That total is multiplied by 31, the folded
        // position is added, and the sum is multiplied by 31 again; for position 5 the fold is 5.
        int positionHash = ((((isFavorite == null ? 0 : isFavorite.hashCode()) + parentHash) * 31) + ((int) (position ^ (position >>> 32)))) * 31;
        Integer likes = this.likes;
        // likes adds 0 when null, and the sum is multiplied by 31 so dislikes can be added last.
        int likesHash = (positionHash + (likes == null ? 0 : likes.hashCode())) * 31;
        Integer dislikes = this.dislikes;
        // dislikesHash stays 0 when dislikes is null.
        if (dislikes != null) {
            dislikesHash = dislikes.hashCode();
        }
        return likesHash + dislikesHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CategoryModel(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", content=");
        sb.append(this.content);
        sb.append(", preview=");
        sb.append(this.preview);
        sb.append(", note=");
        sb.append(this.note);
        sb.append(", parentCategoryId=");
        sb.append(this.parentCategoryId);
        sb.append(", isFavorite=");
        sb.append(this.isFavorite);
        sb.append(", position=");
        sb.append(this.position);
        sb.append(", likes=");
        sb.append(this.likes);
        sb.append(", dislikes=");
        sb.append(this.dislikes);
        sb.append(")");
        return sb.toString();
    }
}
