/*
 * Fills the Module that AppModules exposes as screenModule with five adapter bindings. Each is a
 * root-scope BeanDefinition with no qualifier and no secondary types, handed with the module to
 * ModuleFactory.factory. CategoriesAdapter's definition is the only one that reaches into the
 * scope for another binding. The other four build their adapters with no dependencies.
 */
package app.di;

import kotlin.Unit;
import app.categories2.CategoriesAdapter;
import app.categories2.CategoriesHistoryAdapter;
import app.categories2.CategoriesMultiTypeAdapter;
import app.categories2.FilterChipAdapter;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.module.Module;
import kotlin.jvm.functions.Function1;
import orders.OrderAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.registry.ScopeRegistry;
import kotlin.collections.CollectionsKt;

/**
 * Module declaration that registers the adapter factories.
 */
public final class ScreenModule extends Lambda implements Function1 {

    /**
     * Stateless instance that AppModules' static initializer invokes.
     */
    public static final ScreenModule INSTANCE = new ScreenModule(1);

    /**
     * Arity 1 matches the single Module argument of invoke.
     */
    public ScreenModule(int arity) {
        super(arity);
    }

    /**
     * Each binding is keyed by the class given to getOrCreateKotlinClass, not by the definition's
     * class name. For example, CategoriesMultiTypeAdapterDefinition produces CategoriesMultiTypeAdapter. All five
     * bindings are Kind.Factory.
     */
    @Override
    public final Object invoke(Object module) {
        // A non-Module argument fails this cast before any binding is added.
        Module $this$module = (Module) module;
        // A null module throws here, before any of the five bindings is registered.
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        // With Kind.Factory, each request builds a new CategoriesMultiTypeAdapter and nothing is
        // cached.
        ModuleFactory.factory(
                new BeanDefinition<>(
                        ScopeRegistry.Companion.getRootScopeQualifier(),
                        Reflection.getOrCreateKotlinClass(CategoriesMultiTypeAdapter.class),
                        null,
                        CategoriesMultiTypeAdapterDefinition.INSTANCE,
                        Kind.Factory,
                        CollectionsKt.emptyList()),
                $this$module);
        // FilterChipAdapter binding. Its definition takes nothing from the scope.
        ModuleFactory.factory(
                new BeanDefinition<>(
                        ScopeRegistry.Companion.getRootScopeQualifier(),
                        Reflection.getOrCreateKotlinClass(FilterChipAdapter.class),
                        null,
                        FilterChipAdapterDefinition.INSTANCE,
                        Kind.Factory,
                        CollectionsKt.emptyList()),
                $this$module);
        // CategoriesAdapterDefinition casts a SettingsPrefs out of the scope, so coreModule must
        // be loaded whenever this binding is used.
        ModuleFactory.factory(
                new BeanDefinition<>(
                        ScopeRegistry.Companion.getRootScopeQualifier(),
                        Reflection.getOrCreateKotlinClass(CategoriesAdapter.class),
                        null,
                        CategoriesAdapterDefinition.INSTANCE,
                        Kind.Factory,
                        CollectionsKt.emptyList()),
                $this$module);
        // CategoriesHistoryAdapter binding, also with no scope dependencies.
        ModuleFactory.factory(
                new BeanDefinition<>(
                        ScopeRegistry.Companion.getRootScopeQualifier(),
                        Reflection.getOrCreateKotlinClass(CategoriesHistoryAdapter.class),
                        null,
                        CategoriesHistoryAdapterDefinition.INSTANCE,
                        Kind.Factory,
                        CollectionsKt.emptyList()),
                $this$module);
        // OrderAdapter comes from the orders package but is registered in the same module as the
        // category adapters, so it loads and unloads with them.
        ModuleFactory.factory(
                new BeanDefinition<>(
                        ScopeRegistry.Companion.getRootScopeQualifier(),
                        Reflection.getOrCreateKotlinClass(OrderAdapter.class),
                        null,
                        OrderAdapterDefinition.INSTANCE,
                        Kind.Factory,
                        CollectionsKt.emptyList()),
                $this$module);
        // Unit satisfies Function1's object return, and AppModules does not use it.
        return Unit.INSTANCE;
    }
}
