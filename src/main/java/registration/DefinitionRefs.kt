package registration

import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.InstanceFactory
import org.koin.core.module.Module

/** Koin's KoinDefinition for a registered factory; the third argument is unused. */
object DefinitionRefs {
    fun <T> create(module: Module, factory: InstanceFactory<T>, unused: Any?): KoinDefinition<T> =
        KoinDefinition(module, factory)
}
