package com.alralio.explore;

import app.categories2.FilterChipAdapter;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class ListResultConsumer extends Lambda implements Function1 {
    public final Lazy<FilterChipAdapter> viewModelLazy;
    public ListResultConsumer(Lazy<FilterChipAdapter> lazy) {
        super(1);
        this.viewModelLazy = lazy;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null list is submitted as null. Any other list is copied first. The
        // adapter is fetched from the Lazy on every call.
        List list = (List) obj;
        KProperty<Object>[] kPropertyArr = MainActivity.bindingProperties;
        this.viewModelLazy.getValue().setList(list != null ? CollectionsKt.toMutableList(list) : null);
        return Unit.INSTANCE;
    }
}
