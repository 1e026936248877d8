/*
 * Supplies the SettingsPrefs instance on demand: each invoke asks the Koin container reached
 * through the given component callbacks for that class, with no qualifier and no parameters.
 */
package com.alralio.explore;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import settings.SettingsPrefs;

public final class SettingsProvider extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;

    public SettingsProvider(ComponentCallbacks callbacks) {
        super(0);
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke() {
        return ComponentCallbackExtKt.getKoin(this.callbacks).get(Reflection.getOrCreateKotlinClass(SettingsPrefs.class), null, null);
    }
}
