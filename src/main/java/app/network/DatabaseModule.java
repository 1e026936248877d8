/*
 * Registers two root-scope singletons in a Koin module: the Room Database, built by
 * DatabaseProvider, and the Retrofit client, whose provider object is NetworkModule. Each follows
 * the same steps as the DAO module: BeanDefinition, SingleInstanceFactory, and indexing by primary
 * type. Each is also added to the eager instances, but only when the module's createdAtStart flag
 * is set. ModuleRegistry runs this last to build databaseModule.
 */
package app.network;

import com.dravavel.data.room.Database;

import kotlin.jvm.internal.Reflection;

import retrofit2.Retrofit;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

// Singleton definitions of the database and the Retrofit client.
public final class DatabaseModule extends Lambda implements Function1 {
    public static final DatabaseModule INSTANCE = new DatabaseModule(1);

    public DatabaseModule(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object object) {
        Module $this$module = (Module) object;
        // This Database backs every DAO definition in CoreSingletonsModule, and the Retrofit
        // singleton below backs the four API definitions.
        DatabaseProvider instance = DatabaseProvider.INSTANCE;
        // Singleton kind means the database object is built once and shared by every DAO provider
        // that asks the scope for it.
        Kind kind = Kind.Singleton;
        KClass databaseType = Reflection.getOrCreateKotlinClass(Database.class);
        Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // No secondary types are listed, so the database is found only under the Database class
        // itself.
        BeanDefinition databaseDefinition = new BeanDefinition<>(rootQualifier, databaseType, null, instance, kind, CollectionsKt.emptyList());
        // The factory caches the built database, so DatabaseProvider runs at most once per Koin
        // instance.
        SingleInstanceFactory databaseFactory = new SingleInstanceFactory<>(databaseDefinition);
        $this$module.indexPrimaryType(databaseFactory);
        boolean createdAtStart = $this$module.get_createdAtStart();
        if (createdAtStart) {
            $this$module.getEagerInstances().add(databaseFactory);
        }
        // NetworkModule serves as the provider for Retrofit, registered with the same qualifier and
        // kind as the database.
        NetworkModule networkModule = NetworkModule.INSTANCE;
        // Retrofit is keyed by Retrofit.class alone, with no qualifier, so only one Retrofit
        // client can be bound this way.
        KClass retrofitType = Reflection.getOrCreateKotlinClass(Retrofit.class);
        BeanDefinition retrofitDefinition = new BeanDefinition<>(rootQualifier, retrofitType, null, networkModule, kind, CollectionsKt.emptyList());
        SingleInstanceFactory retrofitFactory = new SingleInstanceFactory<>(retrofitDefinition);
        $this$module.indexPrimaryType(retrofitFactory);
        if (createdAtStart) {
            $this$module.getEagerInstances().add(retrofitFactory);
        }
        // Returns Unit for Function1; the results live in the module.
        return Unit.INSTANCE;
    }
}
