package app.network;

import app.dao.AboutDao;
import app.dao.ArticleDao;
import app.dao.ArticleDao2;
import app.dao.ChangeRepository;
import app.dao.NoteDao;
import app.dao.SearchDao;
import app.dao.SyncApi;

import pa.a0_2;

// Singleton definitions of the database DAOs.
public final class CoreSingletonsModule extends pa.l_2 implements oa.l_2 {
    public static final CoreSingletonsModule INSTANCE = new CoreSingletonsModule(1);

    public CoreSingletonsModule(int arity) {
        super(arity);
    }

    @Override
    public final Object m(Object object) {
        // All seven definitions share rootQualifier and the Singleton kind, so the entries differ
        // only in their type.
        nc.a_2 $this$module = (nc.a_2) object;
        DatabaseUProvider searchDaoProvider = DatabaseUProvider.INSTANCE;
        jc.b_2 kind = jc.b_2.Singleton;
        pa.d_2 searchDaoType = a0_2.a(SearchDao.class);
        pc.b_2 rootQualifier = qc.b_2.c;
        // Each type is paired with the provider whose getter returns it; the pairs must stay
        // matched, since callers such as ComposedFactory cast the scope result to the requested
        // type.
        jc.a_2 searchDaoDefinition = new jc.a_2<>(rootQualifier, searchDaoType, searchDaoProvider, kind);
        lc.c_2 searchDaoFactory = new lc.c_2<>(searchDaoDefinition);
        $this$module.a(searchDaoFactory);
        // createdAtStart is read once and applied to all seven factories; when it is set, the same
        // factory object also goes into c.
        boolean createdAtStart = $this$module.a;
        if (createdAtStart) {
            $this$module.c.add(searchDaoFactory);
        }
        DatabaseRProvider articleDaoProvider = DatabaseRProvider.INSTANCE;
        pa.d_2 articleDaoType = a0_2.a(ArticleDao.class);
        jc.a_2 articleDaoDefinition = new jc.a_2<>(rootQualifier, articleDaoType, articleDaoProvider, kind);
        lc.c_2 articleDaoFactory = new lc.c_2<>(articleDaoDefinition);
        $this$module.a(articleDaoFactory);
        if (createdAtStart) {
            $this$module.c.add(articleDaoFactory);
        }
        // ChangeRepository here and SyncApi below are also looked up by ComposedFactory, so their
        // types must not change.
        DatabaseSProvider changeRepositoryProvider = DatabaseSProvider.INSTANCE;
        pa.d_2 changeRepositoryType = a0_2.a(ChangeRepository.class);
        jc.a_2 changeRepositoryDefinition = new jc.a_2<>(rootQualifier, changeRepositoryType, changeRepositoryProvider, kind);
        lc.c_2 changeRepositoryFactory = new lc.c_2<>(changeRepositoryDefinition);
        $this$module.a(changeRepositoryFactory);
        if (createdAtStart) {
            $this$module.c.add(changeRepositoryFactory);
        }
        DatabaseTProvider noteDaoProvider = DatabaseTProvider.INSTANCE;
        pa.d_2 noteDaoType = a0_2.a(NoteDao.class);
        jc.a_2 noteDaoDefinition = new jc.a_2<>(rootQualifier, noteDaoType, noteDaoProvider, kind);
        lc.c_2 noteDaoFactory = new lc.c_2<>(noteDaoDefinition);
        $this$module.a(noteDaoFactory);
        if (createdAtStart) {
            $this$module.c.add(noteDaoFactory);
        }
        DatabaseVProvider syncApiProvider = DatabaseVProvider.INSTANCE;
        pa.d_2 syncApiType = a0_2.a(SyncApi.class);
        jc.a_2 syncApiDefinition = new jc.a_2<>(rootQualifier, syncApiType, syncApiProvider, kind);
        lc.c_2 syncApiFactory = new lc.c_2<>(syncApiDefinition);
        $this$module.a(syncApiFactory);
        if (createdAtStart) {
            $this$module.c.add(syncApiFactory);
        }
        DatabaseWProvider articleDao2Provider = DatabaseWProvider.INSTANCE;
        pa.d_2 articleDao2Type = a0_2.a(ArticleDao2.class);
        jc.a_2 articleDao2Definition = new jc.a_2<>(rootQualifier, articleDao2Type, articleDao2Provider, kind);
        lc.c_2 articleDao2Factory = new lc.c_2<>(articleDao2Definition);
        $this$module.a(articleDao2Factory);
        if (createdAtStart) {
            $this$module.c.add(articleDao2Factory);
        }
        DatabaseQProvider aboutDaoProvider = DatabaseQProvider.INSTANCE;
        pa.d_2 aboutDaoType = a0_2.a(AboutDao.class);
        jc.a_2 aboutDaoDefinition = new jc.a_2<>(rootQualifier, aboutDaoType, aboutDaoProvider, kind);
        lc.c_2 aboutDaoFactory = new lc.c_2<>(aboutDaoDefinition);
        $this$module.a(aboutDaoFactory);
        if (createdAtStart) {
            $this$module.c.add(aboutDaoFactory);
        }
        return ca.n_2.a;
    }
}
