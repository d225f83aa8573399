package registration

import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module

/** What Koin's Module.factory does with a built definition: a factory indexed in the module. */
object FactoryRegistration {
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    fun <T> register(definition: BeanDefinition<T>, module: Module): FactoryInstanceFactory<T> =
        FactoryInstanceFactory(definition).also { module.indexPrimaryType(it) }
}
