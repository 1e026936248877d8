/*
 * Implements a suspending two-argument function that takes a piece of text and restarts the
 * MainViewModel search from the first page when the text is at least three characters long. create
 * builds a new instance that holds the text in query. invoke calls create and then runs that
 * instance's invokeSuspend at once, and nothing in invokeSuspend suspends.
 */
package com.alralio.explore;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import main.MainViewModel;

@DebugMetadata(c = "com.alralio.explore.MainActivity$onCreate$2$3$2", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class SearchQueryCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object query;
    public final MainActivity activity;

    public SearchQueryCollector(MainActivity mainActivity, Continuation<? super SearchQueryCollector> continuation) {
        super(2, (Continuation) continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        SearchQueryCollector collector = new SearchQueryCollector(this.activity, (Continuation) continuation);
        collector.query = value;
        return (Continuation<Unit>) (Continuation) collector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((SearchQueryCollector) (Object) create((CharSequence) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CharSequence text = (CharSequence) this.query;
        // A null query throws here instead of being treated as short text.
        Intrinsics.checkNotNull(text);
        // Shorter text such as "ab" leaves the view model untouched, while "abc" starts a search.
        if (text.length() >= 3) {
            MainViewModel mainViewModel = this.activity.getMainViewModel();
            String newQuery = text.toString();
            Intrinsics.checkNotNullParameter(newQuery, "value");
            mainViewModel.query = newQuery;
            // Results, page key and page are cleared before search, so page 0 of the new query
            // starts from an empty result list.
            mainViewModel.results.setValue(EmptyList.INSTANCE);
            mainViewModel.pageKey = null;
            mainViewModel.page = 0;
            mainViewModel.search(mainViewModel.query, 0, mainViewModel.selectedIds);
        }
        return Unit.INSTANCE;
    }
}
