package app.category.repo;

import com.dravavel.data.entity.network.CategoryFilterNet;
import com.dravavel.data.entity.network.CategorySubFilterNet;

import api.FiltersApi;

import app.dao.SyncApi;

import entity.CategoryFilter;
import entity.FilterValueEntity;

import uc.c0_2;

import ya.d1_2;
import ya.e0_2;
import ya.i0_2;
import ya.s0_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * Requests the category filters changed since the stored change time, then hands the reply to
 * FilterCallback.
 */
@ia.e_2(c = "com.dravavel.data.repository.SearchRepositoryImpl$loadFilters$2", f = "SearchRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class FilterLoader extends ia.i_2 implements oa.p_2 {
    // May be null; only the failure path reads it, and it checks for null first.
    public final oa.l_2<Exception, ca.n_2> onError;
    public final SearchRepositoryImpl repository;

    // On a reply, only one that passes response.a.g() is saved. Other replies are dropped without
    // calling onError.
    public static final class FilterCallback implements uc.f_2 {
        public final oa.l_2<Exception, ca.n_2> onError;
        public final SearchRepositoryImpl repository;

        @ia.e_2(c = "com.dravavel.data.repository.SearchRepositoryImpl$loadFilters$2$1$onResponse$1", f = "SearchRepositoryImpl.kt", l = {}, m = "invokeSuspend")
        public static final class FilterSaver extends ia.i_2 implements oa.p_2 {
            public final c0_2<List<CategoryFilterNet>> response;
            public final SearchRepositoryImpl repository;

            public FilterSaver(c0_2<List<CategoryFilterNet>> response, SearchRepositoryImpl repository, ga.d_2<? super FilterSaver> continuation) {
                super(2, (ga.d_2) continuation);
                this.response = response;
                this.repository = repository;
            }

            @Override
            public final ga.d_2<ca.n_2> f(Object value, ga.d_2<?> continuation) {
                FilterSaver filterSaver = new FilterSaver(this.response, this.repository, (ga.d_2) continuation);
                return (ga.d_2<ca.n_2>) (ga.d_2) filterSaver;
            }

            @Override
            public final Object k(Object scope, Object continuation) {
                return ((FilterSaver) (Object) f((e0_2) scope, (ga.d_2) continuation)).s(ca.n_2.a);
            }

            @Override
            public final Object s(Object result) {
                ha.a_2 suspended = ha.a_2.COROUTINE_SUSPENDED;
                ca.i_2.b(result);
                List body = (List) this.response.b;
                // The delete time is set only for a non-null, non-empty list, so an empty reply
                // leaves it unchanged.
                if (body != null && !body.isEmpty()) {
                    // Stored in whole seconds, e.g. 5250 ms becomes 5.
                    long seconds = System.currentTimeMillis() / 1000;
                    ((SyncApi) this.repository.filterDao.getValue()).setDeleteTime(seconds);
                }
                List<CategoryFilterNet> filters = (List<CategoryFilterNet>) this.response.b;
                if (filters != null) {
                    SearchRepositoryImpl searchRepositoryImpl = this.repository;
                    Iterable items = filters;
                    Collection results = new ArrayList();
                    for (Object item : items) {
                        CategoryFilterNet current = (CategoryFilterNet) item;
                        ArrayList<CategoryFilter> filtersArray = new ArrayList<>();
                        ArrayList<FilterValueEntity> subFiltersArray = new ArrayList<>();
                        ArrayList<Long> deleteFiltersArray = new ArrayList<>();
                        // A filter with a deletedAt value goes only into the delete list, by id.
                        // Its variants and value are not stored.
                        for (CategoryFilterNet filter : filters) {
                            if (filter.getDeletedAt() != null) {
                                deleteFiltersArray.add(Long.valueOf(filter.getId()));
                            } else {
                                long filterId = filter.getId();
                                Iterable variants = filter.getVariants();
                                // With null variants the filter itself is still stored, just
                                // without values.
                                if (variants != null) {
                                    for (Object element : variants) {
                                        CategorySubFilterNet subFilter = (CategorySubFilterNet) element;
                                        // Each value keeps its parent filter id so it can be
                                        // linked back to that filter.
                                        subFiltersArray.add(new FilterValueEntity(subFilter.getId(), subFilter.getValue(), filterId));
                                    }
                                }
                                filtersArray.add(new CategoryFilter(filter.getId(), filter.getValue()));
                                filter.getVariants();
                            }
                        }
                        // The three lists are created fresh for each job, so no two jobs share a
                        // list.
                        i0_2.D(d1_2.h, s0_2.b, new SaveFiltersJob(filtersArray, searchRepositoryImpl, deleteFiltersArray, subFiltersArray, null), 2);
                        results.add(ca.n_2.a);
                    }
                }
                return ca.n_2.a;
            }
        }

        public FilterCallback(oa.l_2<? super Exception, ca.n_2> onError, SearchRepositoryImpl repository) {
            this.onError = (oa.l_2<Exception, ca.n_2>) onError;
            this.repository = repository;
        }

        @Override
        public final void a(uc.d_2 call, c0_2 response) {
            pa.k_2.e(call, "call");
            pa.k_2.e(response, "response");
            if (response.a.g()) {
                i0_2.D(d1_2.h, s0_2.b, new FilterSaver(response, this.repository, null), 2);
            }
        }

        @Override
        public final void b(uc.d_2 call, Throwable t) {
            pa.k_2.e(call, "call");
            pa.k_2.e(t, "t");
            // The Throwable is wrapped so onError always receives an Exception.
            oa.l_2<Exception, ca.n_2> callback = this.onError;
            if (callback != null) {
                callback.m(new Exception(t));
            }
        }
    }

    public FilterLoader(SearchRepositoryImpl repository, oa.l_2<? super Exception, ca.n_2> onError, ga.d_2<? super FilterLoader> continuation) {
        super(2, (ga.d_2) continuation);
        this.repository = repository;
        this.onError = (oa.l_2<Exception, ca.n_2>) onError;
    }

    @Override
    public final ga.d_2<ca.n_2> f(Object value, ga.d_2<?> continuation) {
        // Each continuation gets a new instance that carries the same repository and onError.
        return (ga.d_2<ca.n_2>) (ga.d_2) new FilterLoader(this.repository, this.onError, (ga.d_2) continuation);
    }

    @Override
    public final Object k(Object scope, Object continuation) {
        return ((FilterLoader) (Object) f((e0_2) scope, (ga.d_2) continuation)).s(ca.n_2.a);
    }

    @Override
    public final Object s(Object result) {
        ha.a_2 suspended = ha.a_2.COROUTINE_SUSPENDED;
        ca.i_2.b(result);
        // Passed on as is, so a null change time reaches fetchFilters unchanged.
        Long lastTimeCategories = ((SyncApi) this.repository.filterDao.getValue()).getLastChangeTime();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "YOUR_API_TOKEN");
        ((FiltersApi) this.repository.categoryDao.getValue()).fetchFilters(headers, lastTimeCategories).s((uc.f_2<List<CategoryFilterNet>>) (uc.f_2) new FilterCallback(this.onError, this.repository));
        return ca.n_2.a;
    }
}
