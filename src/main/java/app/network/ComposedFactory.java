package app.network;

import api.ResourcesApi;
import app.cache.CacheStorage;
import app.dao.ChangeRepository;
import app.dao.SyncApi;
import app.category.repo.CategoryRepositoryImpl;

import pa.a0_2;

// Creates the category repository from its dependencies in the scope.
public final class ComposedFactory extends pa.l_2 implements oa.p_2 {
    public static final ComposedFactory INSTANCE = new ComposedFactory(2);

    public ComposedFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object k(Object object, Object object2) {
        rc.a_2 $this$factory = (rc.a_2) object;
        // Four lookups from three modules: ResourcesApi from repositoryModule, ChangeRepository
        // and SyncApi from coreModule, CacheStorage from dataModule; each cast throws on a
        // mismatched type.
        return new CategoryRepositoryImpl((ResourcesApi) $this$factory.a(null, a0_2.a(ResourcesApi.class), null),
                (ChangeRepository) $this$factory.a(null, a0_2.a(ChangeRepository.class), null),
                (SyncApi) $this$factory.a(null, a0_2.a(SyncApi.class), null),
                (CacheStorage) $this$factory.a(null, a0_2.a(CacheStorage.class), null));
    }
}
