/*
 * Implements note storage on a Room database. Each write wraps this DAO and its arguments in a
 * callable and hands it to DbUtils.executeTransaction. Each read binds a pooled RoomSQLiteQuery
 * and passes a cursor-mapping callable, together with a fresh CancellationSignal, to
 * DbUtils.executeCancellable. The callables reach back into this object for the database and for
 * the statements built in the constructor, so every call on one instance shares those fields.
 */
package app.dao;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.db.util.DbUtils;
import app.entity.NoteEntity;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NoteDaoImpl extends NoteDao {
    /**
     * Read directly by the callables in this package, such as AllNotesQuery, NoteByArticleQuery
     * and NoteUpdateByArticleCall.
     */
    public final RoomDatabase database;

    public final NoteInsertAdapter noteInsertAdapter;

    public final CategoryNoteUpdater categoryNoteUpdater;

    public final NoteDeleteByArticle noteDeleteByArticle;

    public final CategoryNoteClearer categoryNoteClearer;

    public final NoteUpdateByArticle noteUpdateByArticle;

    /**
     * Builds each write statement once against the same database. Every later call on this DAO
     * reuses them rather than building new ones.
     */
    public NoteDaoImpl(RoomDatabase database) {
        this.database = database;
        this.noteInsertAdapter = new NoteInsertAdapter(database);
        this.categoryNoteUpdater = new CategoryNoteUpdater(database);
        this.noteDeleteByArticle = new NoteDeleteByArticle(database);
        this.categoryNoteClearer = new CategoryNoteClearer(database);
        this.noteUpdateByArticle = new NoteUpdateByArticle(database);
    }

    @Override
    public Object insertNote(NoteEntity noteEntity, Continuation<? super Long> continuation) {
        Callable callable = new InsertNoteCallable(this, noteEntity);
        return DbUtils.executeTransaction(database, callable, continuation);
    }

    @Override
    public Object deleteNote(long articleId, Continuation<? super Unit> continuation) {
        Callable callable = new DeleteNoteByArticleCallable(this, articleId);
        return DbUtils.executeTransaction(database, callable, continuation);
    }

    @Override
    public Object clearCategoryNote(long articleId, Continuation<? super Unit> continuation) {
        Callable callable = new ClearCategoryNoteCallable(this, articleId);
        return DbUtils.executeTransaction(database, callable, continuation);
    }

    @Override
    public Object getNote(long articleId, Continuation<? super NoteEntity> continuation) {
        // SELECT * leaves the column order to the table, which is why NoteByArticleQuery looks
        // columns up by name. The acquire count of 1 matches the single placeholder that articleId
        // fills.
        String _sql = "SELECT * FROM noteentity WHERE article_id = ?";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, articleId);
        CancellationSignal _cancellationSignal = new CancellationSignal();
        Callable callable = new NoteByArticleQuery(this, _statement);
        return DbUtils.executeCancellable(database, _cancellationSignal, callable, continuation);
    }

    @Override
    public Object getNotes(Continuation<? super List<NoteEntity>> continuation) {
        // The explicit column list fixes positions 0 to 3, which AllNotesQuery reads by index.
        // Reordering the columns here would mismatch that reader.
        String _sql = "SELECT `noteentity`.`id` AS `id`, `noteentity`.`note` AS `note`, `noteentity`.`article_id` AS `article_id`, `noteentity`.`categoryTitle` AS `categoryTitle` FROM noteentity";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        CancellationSignal _cancellationSignal = new CancellationSignal();
        Callable callable = new AllNotesQuery(this, _statement);
        return DbUtils.executeCancellable(database, _cancellationSignal, callable, continuation);
    }


    @Override
    public Object updateNoteText(long articleId, String note, Continuation<? super Unit> continuation) {
        // The callable takes the note text before the article id, the reverse of this method's
        // parameters.
        Callable callable = new NoteUpdateByArticleCall(this, note, articleId);
        return DbUtils.executeTransaction(database, callable, continuation);
    }

    @Override
    public Object setCategoryNote(long noteId, long articleId, Continuation<? super Unit> continuation) {

        Callable callable = new SetCategoryNoteCallable(this, noteId, articleId);
        return DbUtils.executeTransaction(database, callable, continuation);
    }
}
