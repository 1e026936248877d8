package app.network;

import app.category.repo.StatisticRepositoryImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Creates the statistic repository.
public final class UFactory extends Lambda implements Function2 {
    public static final UFactory INSTANCE = new UFactory(2);

    public UFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Both arguments are unused, and every call returns a fresh repository.
        return new StatisticRepositoryImpl();
    }
}
