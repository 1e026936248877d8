/*
 * Declares a broadcast receiver that supplies a Koin container through the KoinComponent default
 * implementation.
 */
package com.alralio.explore.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

/**
 * Gets its Koin from KoinComponent.DefaultImpls.getKoin, the same call SyncService uses.
 */
public final class AlarmReceiver extends BroadcastReceiver implements KoinComponent {
    /**
     * Ignores the context, the intent and every broadcast it receives.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
    }

    @Override
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
