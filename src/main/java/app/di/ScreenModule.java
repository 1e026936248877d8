package app.di;

import app.util2.Unit;
import app.categories2.CategoriesAdapter;
import app.categories2.CategoriesHistoryAdapter;
import app.categories2.CategoriesMultiTypeAdapter;
import app.categories2.FilterChipAdapter;
import jc.BeanDefinition;
import jc.Kind;
import nc.Module;
import oa.Function1;
import orders.OrderAdapter;
import pa.Intrinsics;
import pa.Lambda;
import pa.Reflection;

/**
 * Module declaration that registers the adapter factories.
 */
public final class ScreenModule extends Lambda implements Function1 {

    /**
     * The arity 1 matches invoke's single argument, the module being filled.
     */
    public static final ScreenModule INSTANCE = new ScreenModule(1);

    public ScreenModule(int arity) {
        super(arity);
    }

    /**
     * Each binding is keyed by the class given to getOrCreateKotlinClass, not by the definition's
     * class name. For example, HomeFactoryDefinition produces CategoriesMultiTypeAdapter. All five
     * bindings are Kind.Factory.
     */
    @Override
    public final Object invoke(Object module) {
        Module $this$module = (Module) module;
        // A null module fails here, before any binding is declared.
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        h2.i0_2.b(
                new BeanDefinition<>(
                        qc.b_2.c,
                        Reflection.getOrCreateKotlinClass(CategoriesMultiTypeAdapter.class),
                        HomeFactoryDefinition.INSTANCE,
                        Kind.Factory),
                $this$module);
        h2.i0_2.b(
                new BeanDefinition<>(
                        qc.b_2.c,
                        Reflection.getOrCreateKotlinClass(FilterChipAdapter.class),
                        DetailFactoryDefinition.INSTANCE,
                        Kind.Factory),
                $this$module);
        // CategoryItemFactoryDefinition casts a SettingsPrefs out of the scope, so coreModule must
        // be loaded whenever this binding is used.
        h2.i0_2.b(
                new BeanDefinition<>(
                        qc.b_2.c,
                        Reflection.getOrCreateKotlinClass(CategoriesAdapter.class),
                        CategoryItemFactoryDefinition.INSTANCE,
                        Kind.Factory),
                $this$module);
        h2.i0_2.b(
                new BeanDefinition<>(
                        qc.b_2.c,
                        Reflection.getOrCreateKotlinClass(CategoriesHistoryAdapter.class),
                        CartFactoryDefinition.INSTANCE,
                        Kind.Factory),
                $this$module);
        h2.i0_2.b(
                new BeanDefinition<>(
                        qc.b_2.c,
                        Reflection.getOrCreateKotlinClass(OrderAdapter.class),
                        OrderFactoryDefinition.INSTANCE,
                        Kind.Factory),
                $this$module);
        return Unit.INSTANCE;
    }
}
