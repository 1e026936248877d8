package app.network;

import app.dao.AboutDao;
import app.dao.ArticleDao;
import app.dao.StatisticDao;
import app.dao.ChangeRepository;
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
    public static final CoreSingletonsModule INSTANCE = new CoreSingletonsModule(1);

    public CoreSingletonsModule(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object object) {
        // All seven definitions share rootQualifier and the Singleton kind, so the entries differ
        // only in their type.
        Module $this$module = (Module) object;
        DatabaseUProvider searchDaoProvider = DatabaseUProvider.INSTANCE;
        Kind kind = Kind.Singleton;
        KClass searchDaoType = Reflection.getOrCreateKotlinClass(SearchDao.class);
        Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // Each type is paired with the provider whose getter returns it; the pairs must stay
        // matched, since callers such as ComposedFactory cast the scope result to the requested
        // type.
        BeanDefinition searchDaoDefinition = new BeanDefinition<>(rootQualifier, searchDaoType, null, searchDaoProvider, kind, CollectionsKt.emptyList());
        SingleInstanceFactory searchDaoFactory = new SingleInstanceFactory<>(searchDaoDefinition);
        $this$module.indexPrimaryType(searchDaoFactory);
        // createdAtStart is read once and applied to all seven factories; when it is set, the same
        // factory object also goes into c.
        boolean createdAtStart = $this$module.get_createdAtStart();
        if (createdAtStart) {
            $this$module.getEagerInstances().add(searchDaoFactory);
        }
        DatabaseRProvider articleDaoProvider = DatabaseRProvider.INSTANCE;
        KClass articleDaoType = Reflection.getOrCreateKotlinClass(ArticleDao.class);
        BeanDefinition articleDaoDefinition = new BeanDefinition<>(rootQualifier, articleDaoType, null, articleDaoProvider, kind, CollectionsKt.emptyList());
        SingleInstanceFactory articleDaoFactory = new SingleInstanceFactory<>(articleDaoDefinition);
        $this$module.indexPrimaryType(articleDaoFactory);
        if (createdAtStart) {
            $this$module.getEagerInstances().add(articleDaoFactory);
        }
        // ChangeRepository here and SettingsDao below are also looked up by ComposedFactory, so their
        // types must not change.
        DatabaseSProvider changeRepositoryProvider = DatabaseSProvider.INSTANCE;
        KClass changeRepositoryType = Reflection.getOrCreateKotlinClass(ChangeRepository.class);
        BeanDefinition changeRepositoryDefinition = new BeanDefinition<>(rootQualifier, changeRepositoryType, null, changeRepositoryProvider, kind, CollectionsKt.emptyList());
        SingleInstanceFactory changeRepositoryFactory = new SingleInstanceFactory<>(changeRepositoryDefinition);
        $this$module.indexPrimaryType(changeRepositoryFactory);
        if (createdAtStart) {
            $this$module.getEagerInstances().add(changeRepositoryFactory);
        }
        DatabaseTProvider noteDaoProvider = DatabaseTProvider.INSTANCE;
        KClass noteDaoType = Reflection.getOrCreateKotlinClass(NoteDao.class);
        BeanDefinition noteDaoDefinition = new BeanDefinition<>(rootQualifier, noteDaoType, null, noteDaoProvider, kind, CollectionsKt.emptyList());
        SingleInstanceFactory noteDaoFactory = new SingleInstanceFactory<>(noteDaoDefinition);
        $this$module.indexPrimaryType(noteDaoFactory);
        if (createdAtStart) {
            $this$module.getEagerInstances().add(noteDaoFactory);
        }
        DatabaseVProvider syncApiProvider = DatabaseVProvider.INSTANCE;
        KClass syncApiType = Reflection.getOrCreateKotlinClass(SettingsDao.class);
        BeanDefinition syncApiDefinition = new BeanDefinition<>(rootQualifier, syncApiType, null, syncApiProvider, kind, CollectionsKt.emptyList());
        SingleInstanceFactory syncApiFactory = new SingleInstanceFactory<>(syncApiDefinition);
        $this$module.indexPrimaryType(syncApiFactory);
        if (createdAtStart) {
            $this$module.getEagerInstances().add(syncApiFactory);
        }
        DatabaseWProvider articleDao2Provider = DatabaseWProvider.INSTANCE;
        KClass articleDao2Type = Reflection.getOrCreateKotlinClass(StatisticDao.class);
        BeanDefinition articleDao2Definition = new BeanDefinition<>(rootQualifier, articleDao2Type, null, articleDao2Provider, kind, CollectionsKt.emptyList());
        SingleInstanceFactory articleDao2Factory = new SingleInstanceFactory<>(articleDao2Definition);
        $this$module.indexPrimaryType(articleDao2Factory);
        if (createdAtStart) {
            $this$module.getEagerInstances().add(articleDao2Factory);
        }
        DatabaseQProvider aboutDaoProvider = DatabaseQProvider.INSTANCE;
        KClass aboutDaoType = Reflection.getOrCreateKotlinClass(AboutDao.class);
        BeanDefinition aboutDaoDefinition = new BeanDefinition<>(rootQualifier, aboutDaoType, null, aboutDaoProvider, kind, CollectionsKt.emptyList());
        SingleInstanceFactory aboutDaoFactory = new SingleInstanceFactory<>(aboutDaoDefinition);
        $this$module.indexPrimaryType(aboutDaoFactory);
        if (createdAtStart) {
            $this$module.getEagerInstances().add(aboutDaoFactory);
        }
        return Unit.INSTANCE;
    }
}
