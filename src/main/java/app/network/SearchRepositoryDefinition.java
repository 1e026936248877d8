/*
 * Definition body that FactoriesModule binds to SearchRepository; it ignores the scope and
 * parameters and returns a new SearchRepositoryImpl each time.
 */
package app.network;

import app.category.repo.SearchRepositoryImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Creates the search repository.
public final class SearchRepositoryDefinition extends Lambda implements Function2 {
    public static final SearchRepositoryDefinition INSTANCE = new SearchRepositoryDefinition(2);

    public SearchRepositoryDefinition(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object object, Object params) {
        return new SearchRepositoryImpl();
    }
}
