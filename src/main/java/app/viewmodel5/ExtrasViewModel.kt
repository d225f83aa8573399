package app.viewmodel5

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import app.di.params.DefinitionParameters
import kotlin.reflect.KClass
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasViewModel(
    clazz: (() -> DefinitionParameters)?,
    extras: CreationExtras
) : DefinitionParameters(clazz?.invoke()?.values?.toMutableList() ?: ArrayList()) {

    private val creationExtras: CreationExtras = extras

    override fun <T> resolve(clazz: KClass<*>): T? {
        // Only a request for SavedStateHandle is built from the creation extras; every other class goes to the
        // parent lookup.
        return if (clazz == SavedStateHandle::class) {
            creationExtras.createSavedStateHandle() as T
        } else {
            super.resolve(clazz)
        }
    }
}

private val DefinitionParameters.values: List<Any?> get() = _values
