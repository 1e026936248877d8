package app.network;

import app.cache.CacheStorage;

import org.koin.android.ext.koin.ModuleExtKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

// Creates the cache storage with the Android context of the scope.
public final class ServiceContextProvider extends Lambda implements Function2 {
    public static final ServiceContextProvider INSTANCE = new ServiceContextProvider(2);

    public ServiceContextProvider(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Scope $this$single = (Scope) object;
        // The second argument is unused; CacheStorage gets the same i0_2.e value that
        // DatabaseProvider passes to the builder.
        return new CacheStorage(ModuleExtKt.androidContext($this$single));
    }
}
