package app.network;

import app.cache.CacheStorage;

import org.koin.android.ext.koin.ModuleExtKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

// Creates the cache storage with the Android context of the scope.
public final class CacheStorageDefinition extends Lambda implements Function2 {
    public static final CacheStorageDefinition INSTANCE = new CacheStorageDefinition(2);

    public CacheStorageDefinition(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object object, Object params) {
        Scope $this$single = (Scope) object;
        // The second argument is unused; CacheStorage gets the same androidContext value that
        // DatabaseProvider passes to the builder.
        return new CacheStorage(ModuleExtKt.androidContext($this$single));
    }
}
