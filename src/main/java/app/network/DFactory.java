package app.network;

import app.repository.CategoriesRepositoryImpl;

// Creates the categories repository.
public final class DFactory extends pa.l_2 implements oa.p_2 {
    public static final DFactory INSTANCE = new DFactory(2);

    public DFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object k(Object object, Object object2) {
        // Both arguments are unused, and every call returns a fresh repository.
        return new CategoriesRepositoryImpl();
    }
}
