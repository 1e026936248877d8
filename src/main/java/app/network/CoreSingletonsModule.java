/*
 * Fills a Koin module with seven singleton definitions, one per DAO: search, article, categories,
 * note, settings, statistic and about. Each pairs a DAO class with its provider object in a
 * BeanDefinition at the root scope with no qualifier and no secondary types. That definition is
 * wrapped in a SingleInstanceFactory and indexed under the DAO class. Every provider resolves the
 * Database singleton from the scope, so these definitions work only when the module holding
 * Database is loaded as well. ModuleRegistry calls invoke once to build daoModule.
 */
package app.network;

import app.dao.AboutDao;
import app.dao.ArticleDao;
import app.dao.StatisticDao;
import app.dao.CategoriesDao;
import app.dao.NoteDao;
import app.dao.SearchDao;
import app.dao.SettingsDao;

import kotlin.jvm.internal.Reflection;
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

// Singleton definitions of the database DAOs.
public final class CoreSingletonsModule extends Lambda implements Function1 {
    /**
     * Shared stateless instance; the arity 1 given to Lambda matches the single module argument of
     * Function1.
     */
    public static final CoreSingletonsModule INSTANCE = new CoreSingletonsModule(1);

    public CoreSingletonsModule(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object object) {
        // The argument must be a Koin Module; anything else throws ClassCastException here.
        Module $this$module = (Module) object;
        SearchDaoDefinition searchDaoProvider = SearchDaoDefinition.INSTANCE;
        // Kind.Singleton marks every DAO below as created once and reused on later lookups.
        Kind kind = Kind.Singleton;
        KClass searchDaoType = Reflection.getOrCreateKotlinClass(SearchDao.class);
        // Root scope qualifier places the definitions in the root scope rather than in a named
        // scope.
        Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // Each type is paired with the provider whose getter returns it; the pairs must stay
        // matched, since callers such as CategoryRepositoryDefinition cast the scope result to the requested
        // type.
        BeanDefinition searchDaoDefinition = new BeanDefinition<>(rootQualifier, searchDaoType, null, searchDaoProvider, kind, CollectionsKt.emptyList());
        // SingleInstanceFactory keeps the DAO after the first get, so the provider body runs at
        // most once per Koin instance.
        SingleInstanceFactory searchDaoFactory = new SingleInstanceFactory<>(searchDaoDefinition);
        // Registers the factory under a key built from SearchDao, the null qualifier and the root
        // scope qualifier; without it, lookups of SearchDao find nothing.
        $this$module.indexPrimaryType(searchDaoFactory);
        // createdAtStart is read once and applied to all seven factories; when it is set, the same
        // factory object also goes into the eager instances.
        boolean createdAtStart = $this$module.get_createdAtStart();
        if (createdAtStart) {
            $this$module.getEagerInstances().add(searchDaoFactory);
        }
        // ArticleDao repeats the same four steps: provider, type, definition and indexed factory.
        ArticleDaoDefinition articleDaoProvider = ArticleDaoDefinition.INSTANCE;
        KClass articleDaoType = Reflection.getOrCreateKotlinClass(ArticleDao.class);
        BeanDefinition articleDaoDefinition = new BeanDefinition<>(rootQualifier, articleDaoType, null, articleDaoProvider, kind, CollectionsKt.emptyList());
        SingleInstanceFactory articleDaoFactory = new SingleInstanceFactory<>(articleDaoDefinition);
        $this$module.indexPrimaryType(articleDaoFactory);
        if (createdAtStart) {
            $this$module.getEagerInstances().add(articleDaoFactory);
        }
        // CategoriesDao here and SettingsDao below are also looked up by CategoryRepositoryDefinition, so their
        // types must not change.
        CategoriesDaoDefinition categoriesDaoProvider = CategoriesDaoDefinition.INSTANCE;
        KClass categoriesDaoType = Reflection.getOrCreateKotlinClass(CategoriesDao.class);
        BeanDefinition categoriesDaoDefinition = new BeanDefinition<>(rootQualifier, categoriesDaoType, null, categoriesDaoProvider, kind, CollectionsKt.emptyList());
        SingleInstanceFactory categoriesDaoFactory = new SingleInstanceFactory<>(categoriesDaoDefinition);
        $this$module.indexPrimaryType(categoriesDaoFactory);
        if (createdAtStart) {
            $this$module.getEagerInstances().add(categoriesDaoFactory);
        }
        // NoteDao gets no secondary types either, so it is found only under NoteDao.class.
        NoteDaoDefinition noteDaoProvider = NoteDaoDefinition.INSTANCE;
        KClass noteDaoType = Reflection.getOrCreateKotlinClass(NoteDao.class);
        BeanDefinition noteDaoDefinition = new BeanDefinition<>(rootQualifier, noteDaoType, null, noteDaoProvider, kind, CollectionsKt.emptyList());
        SingleInstanceFactory noteDaoFactory = new SingleInstanceFactory<>(noteDaoDefinition);
        $this$module.indexPrimaryType(noteDaoFactory);
        if (createdAtStart) {
            $this$module.getEagerInstances().add(noteDaoFactory);
        }
        SettingsDaoDefinition settingsDaoProvider = SettingsDaoDefinition.INSTANCE;
        KClass settingsDaoType = Reflection.getOrCreateKotlinClass(SettingsDao.class);
        BeanDefinition settingsDaoDefinition = new BeanDefinition<>(rootQualifier, settingsDaoType, null, settingsDaoProvider, kind, CollectionsKt.emptyList());
        SingleInstanceFactory settingsDaoFactory = new SingleInstanceFactory<>(settingsDaoDefinition);
        $this$module.indexPrimaryType(settingsDaoFactory);
        if (createdAtStart) {
            $this$module.getEagerInstances().add(settingsDaoFactory);
        }
        // StatisticDao follows the same pattern, resolved through the shared Database singleton.
        StatisticDaoDefinition statisticDaoProvider = StatisticDaoDefinition.INSTANCE;
        KClass statisticDaoType = Reflection.getOrCreateKotlinClass(StatisticDao.class);
        BeanDefinition statisticDaoDefinition = new BeanDefinition<>(rootQualifier, statisticDaoType, null, statisticDaoProvider, kind, CollectionsKt.emptyList());
        SingleInstanceFactory statisticDaoFactory = new SingleInstanceFactory<>(statisticDaoDefinition);
        $this$module.indexPrimaryType(statisticDaoFactory);
        if (createdAtStart) {
            $this$module.getEagerInstances().add(statisticDaoFactory);
        }
        // AboutDao is the seventh and last definition in this module.
        AboutDaoDefinition aboutDaoProvider = AboutDaoDefinition.INSTANCE;
        KClass aboutDaoType = Reflection.getOrCreateKotlinClass(AboutDao.class);
        BeanDefinition aboutDaoDefinition = new BeanDefinition<>(rootQualifier, aboutDaoType, null, aboutDaoProvider, kind, CollectionsKt.emptyList());
        SingleInstanceFactory aboutDaoFactory = new SingleInstanceFactory<>(aboutDaoDefinition);
        $this$module.indexPrimaryType(aboutDaoFactory);
        if (createdAtStart) {
            $this$module.getEagerInstances().add(aboutDaoFactory);
        }
        // Returns Unit to satisfy Function1; the caller uses only the changes made to the module.
        return Unit.INSTANCE;
    }
}
