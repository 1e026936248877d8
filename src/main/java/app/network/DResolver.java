package app.network;

import api.StatisticsApi;

import kotlin.jvm.internal.Reflection;

import retrofit2.Retrofit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

// Creates the statistics API from the Retrofit client.
public final class DResolver extends Lambda implements Function2 {
    public static final DResolver INSTANCE = new DResolver(2);

    public DResolver(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Scope $this$single = (Scope) object;
        // Needs the d0_2 singleton from DatabaseModule; the second argument is unused and the
        // result is cast.
        return (StatisticsApi) ((Retrofit) $this$single.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null)).create(StatisticsApi.class);
    }
}
