package com.alralio.explore;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import main.MainViewModel;

/**
 * Coroutine body run for each query text. create stores the text in query before invokeSuspend
 * reads it.
 */
@DebugMetadata(c = "com.alralio.explore.MainActivity$onCreate$2$3$2", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class SearchQueryCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object query;
    public final MainActivity activity;

    public SearchQueryCollector(MainActivity mainActivity, Continuation<? super SearchQueryCollector> continuation) {
        super(2, (Continuation) continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SearchQueryCollector searchQueryCollector = new SearchQueryCollector(this.activity, (Continuation) continuation);
        searchQueryCollector.query = obj;
        return (Continuation<Unit>) (Continuation) searchQueryCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SearchQueryCollector) (Object) create((CharSequence) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure handed to the resumed coroutine.
        ResultKt.throwOnFailure(obj);
        CharSequence charSequence = (CharSequence) this.query;
        // A null query throws here.
        Intrinsics.checkNotNull(charSequence);
        // Text shorter than 3 characters leaves the query, results and paging untouched. For
        // example, "ab" does nothing and "abc" starts a search.
        if (charSequence.length() >= 3) {
            MainActivity mainActivity = this.activity;
            KProperty<Object>[] kPropertyArr = MainActivity.bindingProperties;
            MainViewModel mainViewModel = mainActivity.getMainViewModel();
            String string = charSequence.toString();
            mainViewModel.getClass();
            Intrinsics.checkNotNullParameter(string, "value");
            // Results, page key and page are reset before searching, so the new query starts at
            // page 0 with the currently selected filter ids.
            mainViewModel.query = string;
            mainViewModel.results.setValue(EmptyList.INSTANCE);
            mainViewModel.pageKey = null;
            mainViewModel.page = 0;
            String str = mainViewModel.query;
            ArrayList<Long> arrayList = mainViewModel.selectedIds;
            mainViewModel.search(str, 0, arrayList);
        }
        return Unit.INSTANCE;
    }
}
