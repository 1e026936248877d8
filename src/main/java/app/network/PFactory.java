package app.network;

import app.category.repo.NotesRepositoryImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Creates the notes repository.
public final class PFactory extends Lambda implements Function2 {
    public static final PFactory INSTANCE = new PFactory(2);

    public PFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Both arguments are unused, and every call returns a fresh repository.
        return new NotesRepositoryImpl();
    }
}
