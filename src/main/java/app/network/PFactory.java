package app.network;

import app.category.repo.NotesRepositoryImpl;

// Creates the notes repository.
public final class PFactory extends pa.l_2 implements oa.p_2 {
    public static final PFactory INSTANCE = new PFactory(2);

    public PFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object k(Object object, Object object2) {
        // Both arguments are unused, and every call returns a fresh repository.
        return new NotesRepositoryImpl();
    }
}
