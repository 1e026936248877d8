/*
 * Definition body that FactoriesModule binds to StatisticRepository; it takes nothing from the
 * scope and returns a new StatisticRepositoryImpl on every call.
 */
package app.network;

import app.category.repo.StatisticRepositoryImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Creates the statistic repository.
public final class StatisticRepositoryDefinition extends Lambda implements Function2 {
    public static final StatisticRepositoryDefinition INSTANCE = new StatisticRepositoryDefinition(2);

    public StatisticRepositoryDefinition(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object object, Object params) {
        return new StatisticRepositoryImpl();
    }
}
