package app.network;

import app.category.repo.StatisticRepositoryImpl;

// Creates the statistic repository.
public final class UFactory extends pa.l_2 implements oa.p_2 {
    public static final UFactory INSTANCE = new UFactory(2);

    public UFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object k(Object object, Object object2) {
        // Both arguments are unused, and every call returns a fresh repository.
        return new StatisticRepositoryImpl();
    }
}
