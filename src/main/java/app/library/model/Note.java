package app.library.model;

/**
 * A note as the screens show it: the note text kept on an article (categoryId) with its title.
 */
public final class Note {
    public final long id;
    public final long categoryId;
    public final String note;
    public final String categoryTitle;

    public Note(long id, long categoryId, String note, String categoryTitle) {
        this.id = id;
        this.categoryId = categoryId;
        this.note = note;
        this.categoryTitle = categoryTitle;
    }

    public static Note from(NoteModel model) {
        return new Note(model.id, model.categoryId, model.note, model.categoryTitle);
    }
}
