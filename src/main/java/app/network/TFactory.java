package app.network;

import app.category.repo.UserTypeResolver;

// Creates the user type resolver.
public final class TFactory extends pa.l_2 implements oa.p_2 {
    public static final TFactory INSTANCE = new TFactory(2);

    public TFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object k(Object object, Object object2) {
        // Both arguments are unused, and every call returns a fresh resolver.
        return new UserTypeResolver();
    }
}
