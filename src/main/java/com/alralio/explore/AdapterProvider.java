/*
 * Supplies a FilterChipAdapter on demand: each invoke asks the Koin container reached through the
 * given component callbacks for an instance of that class, with no qualifier and no parameters,
 * and returns it.
 */
package com.alralio.explore;

import android.content.ComponentCallbacks;

import app.categories2.FilterChipAdapter;

import kotlin.jvm.functions.Function0;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

public final class AdapterProvider extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;

    public AdapterProvider(ComponentCallbacks callbacks) {
        super(0);
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke() {
        return ComponentCallbackExtKt.getKoin(this.callbacks).get(Reflection.getOrCreateKotlinClass(FilterChipAdapter.class), null, null);
    }
}
