/*
 * Loads category filters from the network as a coroutine body, then stores them. FilterLoader
 * reads the last filter update time from the repository's settings DAO and passes it, with an
 * Authorization header, to fetchFilters, enqueuing the call with a FilterCallback. On a transport
 * failure the callback wraps the throwable and hands it to onError when one is given. On a
 * successful reply it launches a FilterSaver on the IO dispatcher, which records the update time
 * when the body is non-empty, splits the filters into deletions, filters and filter values, and
 * passes all three lists to FilterSyncTask.
 */
package app.category.repo;

import com.dravavel.data.entity.network.CategoryFilterNet;
import com.dravavel.data.entity.network.CategorySubFilterNet;

import api.FiltersApi;

import app.dao.SettingsDao;

import app.entity.CategoryFilter;
import app.entity.FilterValueEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * A two-argument suspend lambda (arity 2 in the super call) whose work is done in invokeSuspend;
 * it needs the repository for both the DAO and the API.
 */
@DebugMetadata(c = "com.dravavel.data.repository.SearchRepositoryImpl$loadFilters$2", f = "SearchRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class FilterLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    // May be null; onFailure checks it before calling.
    public final Function1<Exception, Unit> onError;
    public final SearchRepositoryImpl repository;

    // On a reply, only one that passes response.isSuccessful() is saved. Other replies are dropped without
    // calling onError.
    public static final class FilterCallback implements Callback {
        public final Function1<Exception, Unit> onError;
        public final SearchRepositoryImpl repository;

        /**
         * A suspend lambda launched once per successful reply, capturing that response and the
         * repository.
         */
        @DebugMetadata(c = "com.dravavel.data.repository.SearchRepositoryImpl$loadFilters$2$1$onResponse$1", f = "SearchRepositoryImpl.kt", l = {}, m = "invokeSuspend")
        public static final class FilterSaver extends SuspendLambda implements Function2<Object, Object, Object> {
            public final Response<List<CategoryFilterNet>> response;
            public final SearchRepositoryImpl repository;

            public FilterSaver(Response<List<CategoryFilterNet>> response, SearchRepositoryImpl repository, Continuation<? super FilterSaver> continuation) {
                super(2, (Continuation) continuation);
                this.response = response;
                this.repository = repository;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                // Each start builds a fresh instance with the same response and repository, so a
                // launch never reuses this instance's state.
                FilterSaver filterSaver = new FilterSaver(this.response, this.repository, (Continuation) continuation);
                return (Continuation<Unit>) (Continuation) filterSaver;
            }

            @Override
            public final Object invoke(Object scope, Object continuation) {
                // Creates the coroutine instance, then runs its body with Unit as the result; the
                // scope is only cast, not kept.
                return ((FilterSaver) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Rethrows if the result passed in is a failure; on a first start it is Unit, so
                // execution continues.
                kotlin.ResultKt.throwOnFailure(result);
                List body = (List) this.response.body();
                // The time is stamped only for a non-empty body, so an empty reply leaves the
                // stored time, and the time sent on the next request, unchanged.
                if (body != null && !body.isEmpty()) {
                    // Integer division truncates milliseconds to whole seconds; for example,
                    // 1234567 ms becomes 1234.
                    long seconds = System.currentTimeMillis() / 1000;
                    ((SettingsDao) this.repository.settingsDao.getValue()).setFiltersLastUpdateTime(seconds);
                }
                // A null body skips all saving; an empty list still reaches FilterSyncTask, with
                // three empty lists.
                List<CategoryFilterNet> filters = (List<CategoryFilterNet>) this.response.body();
                if (filters != null) {
                    SearchRepositoryImpl searchRepositoryImpl = this.repository;
                    ArrayList<CategoryFilter> filtersArray = new ArrayList<>();
                    ArrayList<FilterValueEntity> subFiltersArray = new ArrayList<>();
                    ArrayList<Long> deleteFiltersArray = new ArrayList<>();
                    for (CategoryFilterNet filter : filters) {
                        // A filter with a deletion time only adds its id to the deletion list; its
                        // variants and value are not read.
                        if (filter.getDeletedAt() != null) {
                            deleteFiltersArray.add(Long.valueOf(filter.getId()));
                        } else {
                            long filterId = filter.getId();
                            Iterable variants = filter.getVariants();
                            // With null variants the filter is still saved, with no values.
                            if (variants != null) {
                                for (Object element : variants) {
                                    CategorySubFilterNet subFilter = (CategorySubFilterNet) element;
                                    // Each value carries its parent's id; for example, filter 7
                                    // with variants 70 and 71 yields two values with filterId 7
                                    // plus CategoryFilter(7, value).
                                    subFiltersArray.add(new FilterValueEntity(subFilter.getId(), subFilter.getValue(), filterId));
                                }
                            }
                            filtersArray.add(new CategoryFilter(filter.getId(), filter.getValue()));
                        }
                    }
                    new FilterSyncTask(filtersArray, searchRepositoryImpl, deleteFiltersArray, subFiltersArray).launch();
                }
                return Unit.INSTANCE;
            }
        }

        /**
         * The cast only changes the declared type of onError; it is only ever invoked with an
         * Exception.
         */
        public FilterCallback(Function1<? super Exception, Unit> onError, SearchRepositoryImpl repository) {
            this.onError = (Function1<Exception, Unit>) onError;
            this.repository = repository;
        }

        @Override
        public final void onResponse(Call call, Response response) {
            // Throws at once if call or response is null.
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(response, "response");
            if (response.isSuccessful()) {
                // GlobalScope ties the save to no caller's lifetime, and the IO dispatcher moves
                // the DAO writes off the callback thread; the continuation is null because the
                // coroutine machinery supplies one through create.
                BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new FilterSaver(response, this.repository, null));
            }
        }

        @Override
        public final void onFailure(Call call, Throwable t) {
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(t, "t");
            Function1<Exception, Unit> callback = this.onError;
            if (callback != null) {
                // The Throwable is wrapped because onError accepts only an Exception.
                callback.invoke(new Exception(t));
            }
        }
    }

    public FilterLoader(SearchRepositoryImpl repository, Function1<? super Exception, Unit> onError, Continuation<? super FilterLoader> continuation) {
        super(2, (Continuation) continuation);
        this.repository = repository;
        this.onError = (Function1<Exception, Unit>) onError;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FilterLoader(this.repository, this.onError, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FilterLoader) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // Reads the time that FilterSaver stored after the last non-empty reply, which becomes the
        // lastChangeTime argument to fetchFilters.
        Long lastChangeTime = ((SettingsDao) this.repository.settingsDao.getValue()).getFiltersLastUpdateTime();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "YOUR_API_TOKEN");
        ((FiltersApi) this.repository.filtersApi.getValue()).fetchFilters(headers, lastChangeTime).enqueue((Callback<List<CategoryFilterNet>>) (Callback) new FilterCallback(this.onError, this.repository));
        // Returns right after enqueueing, so this coroutine finishes before the request does; the
        // reply is handled later by FilterCallback.
        return Unit.INSTANCE;
    }
}
