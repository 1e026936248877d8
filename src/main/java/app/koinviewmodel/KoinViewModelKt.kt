/*
 * Gets a view model of the given class from the store, creating it through Koin's factory with the
 * scope, qualifier and parameters when absent. A qualifier or a non-root scope gives it its own
 * key in the store.
 */
@file:JvmName("KoinViewModelKt")

package app.koinviewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import kotlin.reflect.KClass

fun <T : ViewModel> createViewModel(
    clazz: KClass<T>,
    viewModelStore: ViewModelStore,
    extras: CreationExtras,
    qualifier: Qualifier?,
    scope: Scope,
    parameters: ParametersDefinition?
): T {
    val javaClass = clazz.java
    val factory = KoinViewModelFactory(clazz, scope, qualifier, parameters)
    val provider = ViewModelProvider(viewModelStore, factory, extras)
    // A key is only used for a qualifier or a non-root scope
    val needsKey = qualifier != null || !scope.isRoot
    // The key joins the qualifier value and the scope id: qualifier "a" in non-root scope "s"
    // gives "as", a qualifier alone gives "a", and a non-root scope alone gives "s".
    val key: String? = if (needsKey) (qualifier?.value
        ?: "") + (if (!scope.isRoot) scope.id else "") else null
    return if (key != null) provider[key, javaClass] else provider[javaClass]
}
