package app.network;

import api.ResourcesApi;

import kotlin.jvm.internal.Reflection;

import retrofit2.Retrofit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

// Creates the resources API from the Retrofit client.
public final class BResolver extends Lambda implements Function2 {
    public static final BResolver INSTANCE = new BResolver(2);

    public BResolver(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Scope $this$single = (Scope) object;
        // Needs the d0_2 singleton from DatabaseModule; the second argument is unused and the
        // result is cast.
        return (ResourcesApi) ((Retrofit) $this$single.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null)).create(ResourcesApi.class);
    }
}
