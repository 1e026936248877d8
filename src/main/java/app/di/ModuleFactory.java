package app.di;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;

/**
 * Declares a Kind.Factory definition in a module, as Koin's {@code factory} builder does, under its
 * primary type and each of its secondary types.
 */
public final class ModuleFactory {

    private ModuleFactory() {
    }

    public static void factory(BeanDefinition<?> definition, Module module) {
        FactoryInstanceFactory<?> instanceFactory = new FactoryInstanceFactory<>(definition);
        module.indexPrimaryType(instanceFactory);
        module.indexSecondaryTypes(instanceFactory);
    }
}
