package app.network;

import api.StatisticsApi;

import pa.a0_2;

import uc.d0_2;

// Creates the statistics API from the Retrofit client.
public final class DResolver extends pa.l_2 implements oa.p_2 {
    public static final DResolver INSTANCE = new DResolver(2);

    public DResolver(int arity) {
        super(arity);
    }

    @Override
    public final Object k(Object object, Object object2) {
        rc.a_2 $this$single = (rc.a_2) object;
        // Needs the d0_2 singleton from DatabaseModule; the second argument is unused and the
        // result is cast.
        return (StatisticsApi) ((d0_2) $this$single.a(null, a0_2.a(d0_2.class), null)).b(StatisticsApi.class);
    }
}
