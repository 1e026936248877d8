package app.network;

import app.category.repo.CategoriesRepositoryImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Creates the categories repository.
public final class DFactory extends Lambda implements Function2 {
    public static final DFactory INSTANCE = new DFactory(2);

    public DFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Both arguments are unused, and every call returns a fresh repository.
        return new CategoriesRepositoryImpl();
    }
}
