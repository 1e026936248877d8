package com.alralio.explore;

import app.util.ComponentActivityHost;

import androidx.lifecycle.y0_2;

import extras.ViewModelExtras;

import functions.Function0;

import helpers.Extensions;

import koin.KoinScope;

import app.koinviewmodel.KoinViewModelKt;

import main.MainViewModel;

import runtime.ClassRef;
import runtime.ClassReferences;
import runtime.Intrinsics;
import runtime.Lambda;

/**
 * Creates MainViewModel through Koin in this activity's ViewModelStore, so the instance outlives
 * configuration changes.
 */
public final class MainViewModelProvider extends Lambda implements Function0 {
    public final ComponentActivityHost host;

    public MainViewModelProvider(ComponentActivityHost componentActivityHost) {
        super(0);
        this.host = componentActivityHost;
    }

    @Override
    public final Object invoke() {
        ComponentActivityHost componentActivityHost = this.host;
        y0_2 viewModelStore = componentActivityHost.getViewModelStore();
        ViewModelExtras extras = componentActivityHost.getDefaultViewModelCreationExtras();
        KoinScope scope = Extensions.getKoin(componentActivityHost);
        ClassRef modelClass = ClassReferences.getClassReference(MainViewModel.class);
        // The store is required; a null store throws here instead of inside Koin.
        Intrinsics.checkNotNull(viewModelStore);
        // No qualifier and no parameters, with the activity's default creation extras.
        return KoinViewModelKt.createViewModel(modelClass, viewModelStore, extras, null, scope, null);
    }
}
