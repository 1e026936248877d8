package app.network;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.ToNumberPolicy;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.sql.SqlTypesSupport;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import org.koin.core.scope.Scope;
import retrofit2.BuiltInConverters;
import retrofit2.BuiltInFactories;
import retrofit2.Platform;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Configures the Retrofit instance, the cache, and client.
 * Adds a logging interceptor with logging switched off.
 */
public final class NetworkModule extends Lambda implements Function2 {
    /**
     * Shared instance. Arity 2 matches invoke, which takes the Koin scope and the parameters
     * object.
     */
    public static final NetworkModule INSTANCE = new NetworkModule(2);

    @Override
    public final Object invoke(Object obj, Object obj5) {
        final Scope single = (Scope)obj;
        final oc.a_2 it = (oc.a_2)obj5;
        Intrinsics.e(single, "$this$single");
        Intrinsics.e(it, "it");
        final Excluder excluder = Excluder.DEFAULT;
        final LongSerializationPolicy longSerializationPolicy = LongSerializationPolicy.DEFAULT;
        final FieldNamingPolicy fieldNamingPolicy = FieldNamingPolicy.IDENTITY;
        final HashMap instanceCreators = new HashMap<>();
        final ArrayList factories = new ArrayList<>();
        final ArrayList hierarchyFactories = new ArrayList<>();
        final ToNumberPolicy objectToNumberPolicy = ToNumberPolicy.DOUBLE;
        final ToNumberPolicy numberToNumberPolicy = ToNumberPolicy.LAZILY_PARSED_NUMBER;
        final LinkedList reflectionFilters = new LinkedList<>();
        final int factoryCount = factories.size();
        // Room for both factory lists plus 3 extra slots. Both lists are empty here, so the
        // capacity is 0 + 0 + 3 = 3.
        final int capacity = hierarchyFactories.size() + factoryCount + 3;
        final ArrayList allFactories = new ArrayList<>(capacity);
        allFactories.addAll(factories);
        // Reversing makes later-registered factories win over earlier ones. With empty lists,
        // allFactories stays empty and the reversals change nothing.
        Collections.reverse(allFactories);
        final ArrayList reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchyFactories);
        allFactories.addAll(reversedHierarchyFactories);
        final boolean supportsSqlTypes = SqlTypesSupport.SUPPORTS_SQL_TYPES;
        // Gson gets copies, so later edits to these local collections do not reach the built
        // instance.
        final HashMap instanceCreatorsCopy = new HashMap<>(instanceCreators);
        final ArrayList factoriesCopy = new ArrayList<>(factories);
        final ArrayList hierarchyFactoriesCopy = new ArrayList<>(hierarchyFactories);
        final ArrayList reflectionFiltersCopy = new ArrayList<>(reflectionFilters);
        final Gson gson = new Gson(excluder, fieldNamingPolicy, instanceCreatorsCopy, true, true, true, longSerializationPolicy, factoriesCopy, hierarchyFactoriesCopy, allFactories, objectToNumberPolicy, numberToNumberPolicy, reflectionFiltersCopy);
        final File cacheDir = ya.i0_2.e(single).getCacheDir();
        Intrinsics.d(cacheDir, "getCacheDir(...)");
        final Cache cache = new Cache(cacheDir);
        final ArrayList<GsonConverterFactory> converterFactories = new ArrayList<>();
        final ArrayList callAdapters = new ArrayList<>();
        final HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
        urlBuilder.c(null, "https://server.example:8083");
        final HttpUrl baseUrl = urlBuilder.a();
        final List<String> pathSegments = baseUrl.f;
        // Retrofit needs a base URL whose path ends in "/", which means the last path segment is
        // empty. A bare host and port has the root path, a single empty segment, so this check
        // passes.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            String message = "baseUrl must end in /: " + baseUrl;
            throw new IllegalArgumentException(message);
        } else {
            final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            // Responses are cached on disk under the app cache directory.
            clientBuilder.k = cache;
            final TimeUnit unit = TimeUnit.MINUTES;
            Intrinsics.e(unit, "unit");
            clientBuilder.t = kb.b_2.b(unit);
            clientBuilder.u = kb.b_2.b(unit);
            // Interceptors run in the order they are added. The logging interceptor comes after
            // AuthInterceptor, so it sees each request after the auth changes.
            clientBuilder.c.add(new AuthInterceptor(single));
            final wb.b_2 logger = HttpLoggingInterceptor.b_2.a;
            final HttpLoggingInterceptor level = new HttpLoggingInterceptor(logger);
            // NONE logs nothing. A higher level would log traffic, including any headers the auth
            // interceptor adds.
            level.c = HttpLoggingInterceptor.Level.NONE;
            clientBuilder.c.add(level);
            final OkHttpClient client = new OkHttpClient(clientBuilder);
            converterFactories.add(new GsonConverterFactory(gson));

            final uc.a_2 callbackExecutor = Platform.a;
            final BuiltInFactories builtInFactories = Platform.c;
            // Any custom call adapters come first, followed by the platform defaults built for the
            // callback executor.
            final ArrayList callAdapterFactories = new ArrayList<>(callAdapters);
            final List defaultCallAdapterFactories = builtInFactories.a(callbackExecutor);
            callAdapterFactories.addAll(defaultCallAdapterFactories);
            final List defaultConverterFactories = builtInFactories.b();

            final int size = defaultConverterFactories.size();
            final ArrayList allConverterFactories = new ArrayList<>(converterFactories.size() + 1 + size);
            // Retrofit asks converters in list order and uses the first match. BuiltInConverters
            // goes first, then Gson, then the platform defaults.
            allConverterFactories.add(new BuiltInConverters());
            allConverterFactories.addAll(converterFactories);
            allConverterFactories.addAll(defaultConverterFactories);
            // Both lists are wrapped read-only, so the Retrofit instance's factory order cannot
            // change later.
            final List unmodifiableConverterFactories = Collections.unmodifiableList(allConverterFactories);
            final List unmodifiableList = Collections.unmodifiableList(callAdapterFactories);
            defaultCallAdapterFactories.size();
            return new Retrofit(client, baseUrl, unmodifiableConverterFactories, unmodifiableList);
        }
    }

    public NetworkModule(int arity) {
        super(arity);
    }
}
