/*
 * Registers the app's repositories in a Koin module as factory definitions. Each of the nine
 * entries binds a type at the root scope to one definition object and passes the BeanDefinition
 * and the module to ModuleFactory.factory. Two entries also list secondary types, so the same
 * definition answers lookups for interfaces from the repository package. The category repository's
 * body resolves ResourcesApi, both DAOs and CacheStorage, so apiModule, daoModule, cacheModule and
 * databaseModule must be loaded alongside this one.
 */
package app.network;

import app.domain.AboutRepository;
import app.domain.ArticleRepository;
import app.domain.CategoriesRepository;
import app.domain.CategoryRepository;
import app.domain.NotesRepository;
import app.domain.SearchRepository;
import app.domain.StatisticRepository;
import app.domain.UpdateIntervalRepository;
import app.repository.DatabaseSettingsRepository;

import app.di.ModuleFactory;

import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

// Factory definitions of the repositories.
public final class FactoriesModule extends Lambda implements Function1 {
    public static final FactoriesModule INSTANCE = new FactoriesModule(1);

    public FactoriesModule(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object object) {
        Module $this$module = (Module) object;
        // The body bound to UpdateIntervalRepository creates an UpdateIntervalResolver; no
        // secondary type is listed, so lookups by the resolver class find nothing.
        UpdateIntervalRepositoryDefinition updateIntervalFactory = UpdateIntervalRepositoryDefinition.INSTANCE;
        // Kind.Factory is the Koin kind for definitions that build a new instance per lookup
        // instead of caching one.
        Kind kind = Kind.Factory;
        KClass updateIntervalType = Reflection.getOrCreateKotlinClass(UpdateIntervalRepository.class);
        // With the root scope qualifier and a null definition qualifier, each primary type here
        // maps to a single key, so binding the same type twice would reuse that key.
        Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // All eight definitions share rootQualifier and kind, and each goes through ModuleFactory.factory
        // together with the module.
        ModuleFactory.factory(new BeanDefinition<>(rootQualifier, updateIntervalType, null, updateIntervalFactory, kind, CollectionsKt.emptyList()), $this$module);

        // Its body takes no dependencies from the scope.
        CategoriesRepositoryDefinition categoriesFactory = CategoriesRepositoryDefinition.INSTANCE;
        KClass categoriesType = Reflection.getOrCreateKotlinClass(CategoriesRepository.class);
        // The services and view models ask for it as repository.CategoryRepository.
        ModuleFactory.factory(new BeanDefinition<>(rootQualifier, categoriesType, null, categoriesFactory, kind,
                CollectionsKt.<KClass<?>>listOf(Reflection.getOrCreateKotlinClass(repository.CategoryRepository.class))), $this$module);

        // Its body resolves four beans from other modules, so a missing one surfaces when this
        // repository is requested, not while the module is being built.
        CategoryRepositoryDefinition categoryFactory = CategoryRepositoryDefinition.INSTANCE;
        KClass categoryType = Reflection.getOrCreateKotlinClass(CategoryRepository.class);
        // The view models ask for it as repository.LoadCategoryRepository, the workers as
        // repository.CategoriesRepository.
        ModuleFactory.factory(new BeanDefinition<>(rootQualifier, categoryType, null, categoryFactory, kind,
                CollectionsKt.<KClass<?>>listOf(Reflection.getOrCreateKotlinClass(repository.LoadCategoryRepository.class),
                        Reflection.getOrCreateKotlinClass(repository.CategoriesRepository.class))), $this$module);

        // NotesRepository and the entries after it list no secondary types, so each is found only
        // under its own primary type.
        NotesRepositoryDefinition notesFactory = NotesRepositoryDefinition.INSTANCE;
        KClass notesType = Reflection.getOrCreateKotlinClass(NotesRepository.class);
        ModuleFactory.factory(new BeanDefinition<>(rootQualifier, notesType, null, notesFactory, kind, CollectionsKt.emptyList()), $this$module);

        // SearchRepository's body, like notes, ignores the scope entirely.
        SearchRepositoryDefinition searchFactory = SearchRepositoryDefinition.INSTANCE;
        KClass searchType = Reflection.getOrCreateKotlinClass(SearchRepository.class);
        ModuleFactory.factory(new BeanDefinition<>(rootQualifier, searchType, null, searchFactory, kind, CollectionsKt.emptyList()), $this$module);

        ArticleRepositoryDefinition articleFactory = ArticleRepositoryDefinition.INSTANCE;
        KClass articleType = Reflection.getOrCreateKotlinClass(ArticleRepository.class);
        ModuleFactory.factory(new BeanDefinition<>(rootQualifier, articleType, null, articleFactory, kind, CollectionsKt.emptyList()), $this$module);

        StatisticRepositoryDefinition statisticFactory = StatisticRepositoryDefinition.INSTANCE;
        KClass statisticType = Reflection.getOrCreateKotlinClass(StatisticRepository.class);
        ModuleFactory.factory(new BeanDefinition<>(rootQualifier, statisticType, null, statisticFactory, kind, CollectionsKt.emptyList()), $this$module);

        AboutRepositoryDefinition aboutFactory = AboutRepositoryDefinition.INSTANCE;
        KClass aboutType = Reflection.getOrCreateKotlinClass(AboutRepository.class);
        ModuleFactory.factory(new BeanDefinition<>(rootQualifier, aboutType, null, aboutFactory, kind, CollectionsKt.emptyList()), $this$module);

        // The boot receiver reads the update interval through DatabaseSettingsRepository.
        DatabaseSettingsRepositoryDefinition settingsFactory = DatabaseSettingsRepositoryDefinition.INSTANCE;
        // Bound under app.repository.DatabaseSettingsRepository rather than an app.domain type,
        // unlike the other eight.
        KClass settingsType = Reflection.getOrCreateKotlinClass(DatabaseSettingsRepository.class);
        ModuleFactory.factory(new BeanDefinition<>(rootQualifier, settingsType, null, settingsFactory, kind, CollectionsKt.emptyList()), $this$module);

        // Returns Unit for Function1; the module argument carries all results.
        return Unit.INSTANCE;
    }
}
