/*
 * Immutable note tied to a category by categoryId and carrying that category's title. Both strings
 * are required, and every field takes part in equality and hashing.
 */
package app.library.model;

import app.util.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class NoteModel {
    public final String categoryTitle;
    public final long categoryId;
    public final String note;
    public final long id;

    /**
     * Both strings are checked here, so neither can be null later, which lets hashCode call
     * categoryTitle.hashCode() directly.
     */
    public NoteModel(long id, long categoryId, String note, String categoryTitle) {
        Intrinsics.checkNotNullParameter(note, "note");
        Intrinsics.checkNotNullParameter(categoryTitle, "categoryTitle");
        this.id = id;
        this.categoryId = categoryId;
        this.note = note;
        this.categoryTitle = categoryTitle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoteModel)) {
            return false;
        }
        NoteModel noteModel = (NoteModel) obj;
        if (this.id != noteModel.id) {
            return false;
        }
        if (this.categoryId != noteModel.categoryId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.note, noteModel.note)) {
            return false;
        }
        return Intrinsics.areEqual(this.categoryTitle, noteModel.categoryTitle);
    }

    @Override
    public final int hashCode() {
        long id = this.id;
        // For id 1 this is 31.
        int idHash = ((int) ((id >>> 32) ^ id)) * 31;
        long categoryId = this.categoryId;
        // The folded categoryId is added and the sum multiplied by 31 to seed the note hash; for
        // id 1 and categoryId 2 that seed is (31 + 2) * 31 = 1023. The categoryTitle hash is added
        // last.
        return this.categoryTitle.hashCode() + HashUtils.combineHash(this.note, (idHash + (int) ((categoryId >>> 32) ^ categoryId)) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NoteModel(id=");
        sb.append(this.id);
        sb.append(", categoryId=");
        sb.append(this.categoryId);
        sb.append(", note=");
        sb.append(this.note);
        sb.append(", categoryTitle=");
        sb.append(this.categoryTitle);
        sb.append(')');
        return sb.toString();
    }
}
