/*
 * Definition body that FactoriesModule binds to NotesRepository; it ignores its arguments and
 * returns a new NotesRepositoryImpl on each call.
 */
package app.network;

import app.category.repo.NotesRepositoryImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Creates the notes repository.
public final class NotesRepositoryDefinition extends Lambda implements Function2 {
    public static final NotesRepositoryDefinition INSTANCE = new NotesRepositoryDefinition(2);

    public NotesRepositoryDefinition(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object object, Object params) {
        return new NotesRepositoryImpl();
    }
}
