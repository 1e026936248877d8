package app.network;

import api.ResourcesApi;
import app.cache.CacheStorage;
import app.dao.CategoriesDao;
import app.dao.SettingsDao;
import app.category.repo.LoadCategoryRepositoryImpl;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

// Creates the category repository from its dependencies in the scope.
public final class CategoryRepositoryDefinition extends Lambda implements Function2 {
    public static final CategoryRepositoryDefinition INSTANCE = new CategoryRepositoryDefinition(2);

    public CategoryRepositoryDefinition(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object object, Object params) {
        Scope $this$factory = (Scope) object;
        // Four lookups from three modules: ResourcesApi from apiModule, CategoriesDao
        // and SettingsDao from daoModule, CacheStorage from cacheModule; each cast throws on a
        // mismatched type.
        return new LoadCategoryRepositoryImpl((ResourcesApi) $this$factory.get(Reflection.getOrCreateKotlinClass(ResourcesApi.class), null, null),
                (CategoriesDao) $this$factory.get(Reflection.getOrCreateKotlinClass(CategoriesDao.class), null, null),
                (SettingsDao) $this$factory.get(Reflection.getOrCreateKotlinClass(SettingsDao.class), null, null),
                (CacheStorage) $this$factory.get(Reflection.getOrCreateKotlinClass(CacheStorage.class), null, null));
    }
}
