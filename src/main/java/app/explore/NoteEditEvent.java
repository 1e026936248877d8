/*
 * Immutable value pairing a category id with a handled flag. equals, hashCode and toString all use
 * both fields, so two events with the same values are interchangeable.
 */
package app.explore;

public final class NoteEditEvent {
    public final long categoryId;
    public final boolean isHandled;

    public NoteEditEvent(long categoryId, boolean isHandled) {
        this.categoryId = categoryId;
        this.isHandled = isHandled;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NoteEditEvent)) return false;
        NoteEditEvent o = (NoteEditEvent) other;
        if (categoryId != o.categoryId) return false;
        if (isHandled != o.isHandled) return false;
        return true;
    }

    public final int hashCode() {
        // Example: categoryId 5 and isHandled true give 5 * 31 + 1231 = 1386. The 1231 and 1237
        // constants are the ones Boolean.hashCode uses.
        int result = Long.hashCode(this.categoryId) * 31;
        result = result + (this.isHandled ? 1231 : 1237);
        return result;
    }

    public final String toString() {
        return "NoteEditEvent(categoryId=" + this.categoryId + ", isHandled=" + this.isHandled + ')';
    }
}
