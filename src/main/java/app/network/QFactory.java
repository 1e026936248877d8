package app.network;

import app.category.repo.SearchRepositoryImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Creates the search repository.
public final class QFactory extends Lambda implements Function2 {
    public static final QFactory INSTANCE = new QFactory(2);

    public QFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Both arguments are unused, and every call returns a fresh repository.
        return new SearchRepositoryImpl();
    }
}
