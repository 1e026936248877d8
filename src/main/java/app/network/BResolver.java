package app.network;

import api.ResourcesApi;

import pa.a0_2;

import uc.d0_2;

// Creates the resources API from the Retrofit client.
public final class BResolver extends pa.l_2 implements oa.p_2 {
    public static final BResolver INSTANCE = new BResolver(2);

    public BResolver(int arity) {
        super(arity);
    }

    @Override
    public final Object k(Object object, Object object2) {
        rc.a_2 $this$single = (rc.a_2) object;
        // Needs the d0_2 singleton from DatabaseModule; the second argument is unused and the
        // result is cast.
        return (ResourcesApi) ((d0_2) $this$single.a(null, a0_2.a(d0_2.class), null)).b(ResourcesApi.class);
    }
}
