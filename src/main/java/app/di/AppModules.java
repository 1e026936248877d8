package app.di;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import kotlin.jvm.internal.Reflection;
import settings.SettingsPrefs;
import org.koin.core.registry.ScopeRegistry;
import kotlin.collections.CollectionsKt;

/**
 * Declares the Koin modules used by the app.
 */
public final class AppModules {

    /**
     * Module that provides the adapter factories.
     */
    public static final Module screenModule;

    /**
     * Module that registers the view model definitions.
     */
    public static final Module viewModelModule;

    /**
     * Module that registers the service and repository factories.
     */
    public static final Module dataModule;

    /**
     * Module that registers the {@link SettingsPrefs} singleton.
     */
    public static final Module coreModule;

    static {
        // Each module is filled by its declaration before its field is assigned, so no field is
        // ever seen half-populated.
        Module screen = new Module(false);
        ScreenModule.INSTANCE.invoke(screen);
        screenModule = screen;
        Module viewModels = new Module(false);
        ViewModelModule.INSTANCE.invoke(viewModels);
        viewModelModule = viewModels;
        Module data = new Module(false);
        DataSourceModule.INSTANCE.invoke(data);
        dataModule = data;
        Module core = new Module(false);
        // SettingsPrefs is the only Kind.Singleton in these modules. Every consumer, including
        // CategoriesAdapter's factory, shares the one instance that SettingsPrefsDefinition
        // builds.
        SingleInstanceFactory settingsPrefsFactory =
                new SingleInstanceFactory<>(
                        new BeanDefinition<>(
                                ScopeRegistry.Companion.getRootScopeQualifier(),
                                Reflection.getOrCreateKotlinClass(SettingsPrefs.class),
                                null,
                                SettingsPrefsDefinition.INSTANCE,
                                Kind.Singleton,
                                CollectionsKt.emptyList()));
        core.indexPrimaryType(settingsPrefsFactory);
        // modules created at start also queue the singleton for eager creation
        if (core.get_createdAtStart()) {
            core.prepareForCreationAtStart(settingsPrefsFactory);
        }
        coreModule = core;
    }
}
