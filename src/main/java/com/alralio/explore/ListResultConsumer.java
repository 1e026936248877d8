package com.alralio.explore;

import app.categories2.FilterChipAdapter;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ListResultConsumer extends Lambda implements Function1 {
    public final Lazy<FilterChipAdapter> adapterLazy;
    public ListResultConsumer(Lazy<FilterChipAdapter> adapterLazy) {
        super(1);
        this.adapterLazy = adapterLazy;
    }

    @Override
    public final Object invoke(Object value) {
        // A null list is submitted as null. Any other list is copied first. The
        // adapter is fetched from the Lazy on every call.
        List list = (List) value;
        this.adapterLazy.getValue().setList(list != null ? CollectionsKt.toMutableList(list) : null);
        return Unit.INSTANCE;
    }
}
