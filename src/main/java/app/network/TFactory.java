package app.network;

import app.category.repo.UserTypeResolver;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Creates the user type resolver.
public final class TFactory extends Lambda implements Function2 {
    public static final TFactory INSTANCE = new TFactory(2);

    public TFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Both arguments are unused, and every call returns a fresh resolver.
        return new UserTypeResolver();
    }
}
