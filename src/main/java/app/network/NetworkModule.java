package app.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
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
    public final Object invoke(Object obj, Object params) {
        final Scope single = (Scope)obj;
        final ParametersHolder it = (ParametersHolder)params;
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        final Gson gson = new GsonBuilder().setLenient().create();
        final File cacheDir = ModuleExtKt.androidContext(single).getCacheDir();
        Intrinsics.checkNotNullExpressionValue(cacheDir, "getCacheDir(...)");
        final Cache cache = new Cache(cacheDir, CACHE_SIZE);
        final ArrayList<GsonConverterFactory> converterFactories = new ArrayList<>();
        // The system property BASE_URL_PROPERTY, when set, points the app at another server
        // (a local one for the start command and the tests).
        final HttpUrl baseUrl = HttpUrl.get(System.getProperty(BASE_URL_PROPERTY, "https://server.example:8083"));
        final List<String> pathSegments = baseUrl.pathSegments();
        // Retrofit needs a base URL whose path ends in "/", which means the last path segment is
        // empty. A bare host and port has the root path, a single empty segment, so this check
        // passes.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            String message = "baseUrl must end in /: " + baseUrl;
            throw new IllegalArgumentException(message);
        } else {
            final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            // Responses are cached on disk under the app cache directory.
            clientBuilder.cache(cache);
            final TimeUnit unit = TimeUnit.MINUTES;
            Intrinsics.checkNotNullParameter(unit, "unit");
            clientBuilder.connectTimeout(1, unit);
            clientBuilder.readTimeout(1, unit);
            // Interceptors run in the order they are added. The logging interceptor comes after
            // CacheControlInterceptor, so it sees each request after the cache changes.
            clientBuilder.addInterceptor(new CacheControlInterceptor(single));
            final HttpLoggingInterceptor.Logger logger = HttpLoggingInterceptor.Logger.DEFAULT;
            final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(logger);
            // NONE logs nothing. A higher level would log traffic, including any headers the cache
            // interceptor adds.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            clientBuilder.addInterceptor(loggingInterceptor);
            final OkHttpClient client = new OkHttpClient(clientBuilder);
            converterFactories.add(GsonConverterFactory.create(gson));

            final Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(baseUrl).client(client);
            // Retrofit asks converters in list order and uses the first match. BuiltInConverters
            // goes first, then Gson, then the platform defaults.
            converterFactories.forEach(retrofitBuilder::addConverterFactory);
            // Both lists are wrapped read-only, so the Retrofit instance's factory order cannot
            // change later.
            return retrofitBuilder.build();
        }
    }

    /** Names the system property that overrides the base URL. */
    public static final String BASE_URL_PROPERTY = "explore.baseUrl";

    /** Size limit of the disk cache for responses. */
    private static final long CACHE_SIZE = 10L * 1024 * 1024;

    public NetworkModule(int arity) {
        super(arity);
    }
}
