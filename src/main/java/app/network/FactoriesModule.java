package app.network;

import app.domain.AboutRepository;
import app.domain.ArticleRepository;
import app.domain.CategoriesRepository;
import app.domain.CategoryRepository;
import app.domain.NotesRepository;
import app.domain.SearchRepository;
import app.domain.StatisticRepository;
import app.domain.UserTypeRepository;

import h2.i0_2;

import pa.a0_2;

// Factory definitions of the repositories.
public final class FactoriesModule extends pa.l_2 implements oa.l_2 {
    public static final FactoriesModule INSTANCE = new FactoriesModule(1);

    public FactoriesModule(int arity) {
        super(arity);
    }

    @Override
    public final Object m(Object object) {
        nc.a_2 $this$module = (nc.a_2) object;
        TFactory userTypeFactory = TFactory.INSTANCE;
        // Factory kind, unlike the Singleton definitions in the other modules; each provider here
        // builds a new object per call, so every lookup gets a separate repository.
        jc.b_2 kind = jc.b_2.Factory;
        pa.d_2 userTypeType = a0_2.a(UserTypeRepository.class);
        pc.b_2 rootQualifier = qc.b_2.c;
        // All eight definitions share rootQualifier and kind, and each goes through i0_2.b
        // together with the module.
        i0_2.b(new jc.a_2<>(rootQualifier, userTypeType, userTypeFactory, kind), $this$module);

        DFactory categoriesFactory = DFactory.INSTANCE;
        pa.d_2 categoriesType = a0_2.a(CategoriesRepository.class);
        i0_2.b(new jc.a_2<>(rootQualifier, categoriesType, categoriesFactory, kind), $this$module);

        // Only this factory pulls dependencies from the scope, so the repository, core and data
        // modules must be loaded alongside this one.
        ComposedFactory categoryFactory = ComposedFactory.INSTANCE;
        pa.d_2 categoryType = a0_2.a(CategoryRepository.class);
        i0_2.b(new jc.a_2<>(rootQualifier, categoryType, categoryFactory, kind), $this$module);

        PFactory notesFactory = PFactory.INSTANCE;
        pa.d_2 notesType = a0_2.a(NotesRepository.class);
        i0_2.b(new jc.a_2<>(rootQualifier, notesType, notesFactory, kind), $this$module);

        QFactory searchFactory = QFactory.INSTANCE;
        pa.d_2 searchType = a0_2.a(SearchRepository.class);
        i0_2.b(new jc.a_2<>(rootQualifier, searchType, searchFactory, kind), $this$module);

        CFactory articleFactory = CFactory.INSTANCE;
        pa.d_2 articleType = a0_2.a(ArticleRepository.class);
        i0_2.b(new jc.a_2<>(rootQualifier, articleType, articleFactory, kind), $this$module);

        UFactory statisticFactory = UFactory.INSTANCE;
        pa.d_2 statisticType = a0_2.a(StatisticRepository.class);
        i0_2.b(new jc.a_2<>(rootQualifier, statisticType, statisticFactory, kind), $this$module);

        BFactory aboutFactory = BFactory.INSTANCE;
        pa.d_2 aboutType = a0_2.a(AboutRepository.class);
        i0_2.b(new jc.a_2<>(rootQualifier, aboutType, aboutFactory, kind), $this$module);

        return ca.n_2.a;
    }
}
