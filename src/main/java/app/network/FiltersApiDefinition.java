package app.network;

import api.FiltersApi;

import kotlin.jvm.internal.Reflection;

import retrofit2.Retrofit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

// Creates the filters API from the Retrofit client.
public final class FiltersApiDefinition extends Lambda implements Function2 {
    public static final FiltersApiDefinition INSTANCE = new FiltersApiDefinition(2);

    public FiltersApiDefinition(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object object, Object params) {
        Scope $this$single = (Scope) object;
        // Needs the Retrofit singleton from DatabaseModule; the second argument is unused and the
        // lookup is cast.
        return ((Retrofit) $this$single.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null)).create(FiltersApi.class);
    }
}
