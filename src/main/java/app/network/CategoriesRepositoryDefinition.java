/*
 * Definition body that FactoriesModule registers for CategoriesRepository and also under
 * repository.CategoryRepository; each call ignores its arguments and returns a new
 * CategoriesRepositoryImpl.
 */
package app.network;

import app.category.repo.CategoriesRepositoryImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Creates the categories repository.
public final class CategoriesRepositoryDefinition extends Lambda implements Function2 {
    public static final CategoriesRepositoryDefinition INSTANCE = new CategoriesRepositoryDefinition(2);

    public CategoriesRepositoryDefinition(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object object, Object params) {
        return new CategoriesRepositoryImpl();
    }
}
