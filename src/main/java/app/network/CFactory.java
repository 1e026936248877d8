package app.network;

import app.category.repo.ArticleRepositoryImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Creates the article repository.
public final class CFactory extends Lambda implements Function2 {
    public static final CFactory INSTANCE = new CFactory(2);

    public CFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Both arguments are unused, and every call returns a fresh repository.
        return new ArticleRepositoryImpl();
    }
}
