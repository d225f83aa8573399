/*
 * Fetches or creates a ViewModel from a ViewModelStore through a Koin-backed factory. The factory
 * gets the scope, qualifier and parameters used to build the instance. The store key decides
 * whether an existing instance is reused.
 */
package app.viewmodel3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.parameter.ParametersHolder
import app.viewmodel4.ViewModelFactory
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

fun <T: ViewModel> resolveViewModel(vmClass: KClass<T>, viewModelStore: ViewModelStore, key: String? = null, extras: CreationExtras, qualifier: Qualifier? = null, scope: Scope, parameters: (() -> ParametersHolder)? = null) : T {
    val viewModelFactory = ViewModelFactory(vmClass, scope, qualifier, parameters)
    val provider = ViewModelProvider(viewModelStore, viewModelFactory, extras)

    // Without qualifier, key and a non-root scope the default key is used
    val viewKey = if (qualifier == null && key == null && scope.isRoot) {
        null
    } else {
        (qualifier?.value ?: "") + (key ?: "") + (if (scope.isRoot) "" else scope.id)
    }
    // The custom key joins the qualifier value, the key and a non-root scope id. For example,
    // qualifier "q", key "k" and scope "s1" give "qks1", while a root scope with only key "k"
    // gives "k". With none of these, ViewModelProvider's default class-based key applies.
    return if (viewKey != null) {
        provider[viewKey, vmClass.java]
    } else {
        provider[vmClass.java]
    }
}
