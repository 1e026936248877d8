/*
 * Declares a lifecycle-aware Android service that adds nothing but the KoinComponent default
 * lookup of the Koin container.
 */
package com.alralio.explore.common;

import androidx.lifecycle.LifecycleService;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class SyncService extends LifecycleService implements KoinComponent {

    @Override
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
