/*
 * Resolves DatabaseSettingsRepository from Koin for use as a lazy initializer. A
 * KoinScopeComponent resolves it from its own scope, and any other component from the global
 * container.
 */
package com.alralio.explore.common

import app.repository.DatabaseSettingsRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

class LazyServiceLocator(
    private val koinComponent: KoinComponent
) : () -> DatabaseSettingsRepository {
    override fun invoke(): DatabaseSettingsRepository {
        return if (koinComponent is KoinScopeComponent) {
            koinComponent.scope.get(DatabaseSettingsRepository::class)
        } else {
            koinComponent.getKoin().get(DatabaseSettingsRepository::class)
        }
    }
}
