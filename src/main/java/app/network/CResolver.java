package app.network;

import api.FiltersApi;

import kotlin.jvm.internal.Reflection;

import retrofit2.Retrofit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

// Creates the filters API from the Retrofit client.
public final class CResolver extends Lambda implements Function2 {
    public static final CResolver INSTANCE = new CResolver(2);

    public CResolver(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Scope $this$single = (Scope) object;
        // Needs the d0_2 singleton from DatabaseModule; the second argument is unused and the
        // result is cast.
        return (FiltersApi) ((Retrofit) $this$single.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null)).create(FiltersApi.class);
    }
}
