package app.network;

import app.cache.CacheStorage;

import ya.i0_2;

// Creates the cache storage with the Android context of the scope.
public final class ServiceContextProvider extends pa.l_2 implements oa.p_2 {
    public static final ServiceContextProvider INSTANCE = new ServiceContextProvider(2);

    public ServiceContextProvider(int arity) {
        super(arity);
    }

    @Override
    public final Object k(Object object, Object object2) {
        rc.a_2 $this$single = (rc.a_2) object;
        // The second argument is unused; CacheStorage gets the same i0_2.e value that
        // DatabaseProvider passes to the builder.
        return new CacheStorage(i0_2.e($this$single));
    }
}
