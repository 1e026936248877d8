package app.network;

import app.repository.SearchRepositoryImpl;

// Creates the search repository.
public final class QFactory extends pa.l_2 implements oa.p_2 {
    public static final QFactory INSTANCE = new QFactory(2);

    public QFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object k(Object object, Object object2) {
        // Both arguments are unused, and every call returns a fresh repository.
        return new SearchRepositoryImpl();
    }
}
