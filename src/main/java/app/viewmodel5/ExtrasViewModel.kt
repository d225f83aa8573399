package app.viewmodel5

import androidx.lifecycle.SavedStateHandle as Q_2
import androidx.lifecycle.createSavedStateHandle
import app.di.params.DefinitionParameters
import kotlin.reflect.KClass
import androidx.lifecycle.viewmodel.CreationExtras as a_2
import androidx.lifecycle.viewmodel.CreationExtras as c_2

class ExtrasViewModel(
    clazz: (() -> DefinitionParameters)?,
    extras: c_2
) : DefinitionParameters(clazz?.invoke()?.values?.let { E_2.m0(it) } ?: ArrayList()) {

    private val creationExtras: a_2 = extras

    override fun <T> resolve(clazz: KClass<*>): T? {
        // Only a request for Q_2 is built from the creation extras; every other class goes to the
        // parent lookup.
        return if (clazz == Q_2::class) {
            S_2.a(creationExtras) as T
        } else {
            super.resolve(clazz)
        }
    }
}

// R8's names in this copy of Koin's AndroidParametersHolder: S_2.a is SavedStateHandleSupport's
// createSavedStateHandle, E_2.m0 is toMutableList, values are the parameters' list.
private object S_2 {
    fun a(extras: a_2): Q_2 = extras.createSavedStateHandle()
}
private object E_2 {
    fun m0(values: Collection<Any?>): MutableList<Any?> = values.toMutableList()
}
private val DefinitionParameters.values: List<Any?> get() = _values
