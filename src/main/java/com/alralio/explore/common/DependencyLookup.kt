/*
 * Supplies a CategoryRepository on demand by resolving it from the Koin container reachable
 * through the given component, used as a lazy initializer.
 */
package com.alralio.explore.common

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import repository.CategoryRepository

class DependencyLookup(private val callbacks: ComponentCallbacks) : () -> CategoryRepository {
    override fun invoke(): CategoryRepository {

        return callbacks.getKoin().get(CategoryRepository::class, null, null)
    }
}
