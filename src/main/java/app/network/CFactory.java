package app.network;

import app.category.repo.ArticleRepositoryImpl;

// Creates the article repository.
public final class CFactory extends pa.l_2 implements oa.p_2 {
    public static final CFactory INSTANCE = new CFactory(2);

    public CFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object k(Object object, Object object2) {
        // Both arguments are unused, and every call returns a fresh repository.
        return new ArticleRepositoryImpl();
    }
}
