/*
 * Gets a SyncViewModel for the host activity through Koin. invoke gathers the host's
 * ViewModelStore, its default creation extras and its Koin scope, then passes them with the
 * SyncViewModel class to createViewModel with no qualifier and no parameters. The host's
 * getViewModelStore throws if the activity is not yet attached to its application.
 */
package com.alralio.explore;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.ViewModelStore;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import org.koin.core.scope.Scope;

import app.koinviewmodel.KoinViewModelKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import app.sync.SyncViewModel;

public final class SyncViewModelProvider extends Lambda implements Function0 {
    public final ComponentActivity host;

    public SyncViewModelProvider(ComponentActivity host) {
        super(0);
        this.host = host;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = host.getViewModelStore();
        CreationExtras extras = host.getDefaultViewModelCreationExtras();
        Scope scope = AndroidKoinScopeExtKt.getKoinScope(host);
        KClass modelClass = Reflection.getOrCreateKotlinClass(SyncViewModel.class);
        // checkNotNull throws here instead of passing a null store on to createViewModel.
        Intrinsics.checkNotNull(viewModelStore);
        return KoinViewModelKt.createViewModel(modelClass, viewModelStore, extras, null, scope, null);
    }
}
