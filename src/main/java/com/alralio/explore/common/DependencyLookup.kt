package com.alralio.explore.common

import android.content.ComponentCallbacks
import repository.CategoryRepository

/**
 * Serves as a lazy initializer. Each invoke does a fresh lookup, so wrapping it in lazy is what
 * makes it run once.
 */
class DependencyLookup(private val callbacks: ComponentCallbacks) : () -> CategoryRepository {
    override fun invoke(): CategoryRepository {

        return n5.a_2.f(callbacks).a(null, CategoryRepository::class, null)
    }
}
