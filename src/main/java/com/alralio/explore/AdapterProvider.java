package com.alralio.explore;

import android.content.ComponentCallbacks;

import app.categories2.FilterChipAdapter;

import functions.Function0;

import helpers.Extensions;

import runtime.ClassReferences;
import runtime.Lambda;

/**
 * Supplies the FilterChipAdapter from the Koin container of the given component.
 */
public final class AdapterProvider extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;

    public AdapterProvider(ComponentCallbacks componentCallbacks) {
        super(0);
        this.callbacks = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        // No qualifier and no parameters are passed; whether this is a new adapter depends on the
        // Koin definition.
        return Extensions.getKoin(this.callbacks).get(null, ClassReferences.getClassReference(FilterChipAdapter.class), null);
    }
}
