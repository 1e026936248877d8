package app.network;

import app.repository.AboutRepositoryImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Creates the about repository.
public final class BFactory extends Lambda implements Function2 {
    public static final BFactory INSTANCE = new BFactory(2);

    public BFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Both arguments are unused, and every call returns a fresh repository.
        return new AboutRepositoryImpl();
    }
}
