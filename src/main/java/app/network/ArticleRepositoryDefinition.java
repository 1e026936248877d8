/*
 * Definition body that FactoriesModule binds to ArticleRepository; it needs nothing from the scope
 * and returns a new ArticleRepositoryImpl each time it runs.
 */
package app.network;

import app.category.repo.ArticleRepositoryImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Creates the article repository.
public final class ArticleRepositoryDefinition extends Lambda implements Function2 {
    public static final ArticleRepositoryDefinition INSTANCE = new ArticleRepositoryDefinition(2);

    public ArticleRepositoryDefinition(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object object, Object params) {
        return new ArticleRepositoryImpl();
    }
}
