package app.network;

import app.repository.AboutRepositoryImpl;

// Creates the about repository.
public final class BFactory extends pa.l_2 implements oa.p_2 {
    public static final BFactory INSTANCE = new BFactory(2);

    public BFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object k(Object object, Object object2) {
        // Both arguments are unused, and every call returns a fresh repository.
        return new AboutRepositoryImpl();
    }
}
