package app.di;

import jc.BeanDefinition;
import jc.Kind;
import lc.SingleInstanceFactory;
import nc.Module;
import pa.Reflection;
import settings.SettingsPrefs;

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
        // CategoriesAdapter's factory, shares the one instance that ServiceSingletonDefinition
        // builds.
        SingleInstanceFactory factory0 =
                new SingleInstanceFactory<>(
                        new BeanDefinition<>(
                                qc.b_2.c,
                                Reflection.getOrCreateKotlinClass(SettingsPrefs.class),
                                ServiceSingletonDefinition.INSTANCE,
                                Kind.Singleton));
        core.a(factory0);
        // modules created at start also queue the singleton for eager creation
        if (core.a) {
            core.b(factory0);
        }
        coreModule = core;
    }
}
