package app.viewmodel5

import androidx.lifecycle.Q_2
import androidx.lifecycle.S_2
import app.di.params.DefinitionParameters
import nk.E_2
import q2.a_2
import q2.c_2

class ExtrasViewModel(
    clazz: (() -> DefinitionParameters)?,
    extras: c_2
) : DefinitionParameters(clazz?.invoke()?.values?.let { E_2.m0(it) } ?: ArrayList()) {

    private val creationExtras: a_2 = extras

    override fun <T> resolve(clazz: KClass<*>): T {
        // Only a request for Q_2 is built from the creation extras; every other class goes to the
        // parent lookup.
        return if (clazz == Q_2::class) {
            S_2.a(creationExtras) as T
        } else {
            super.resolve(clazz)
        }
    }
}
