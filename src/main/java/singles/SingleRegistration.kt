package singles

import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

/** What Koin's Module.single does with a built definition: a single factory indexed in the module. */
object SingleRegistration {
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    fun <T> register(definition: BeanDefinition<T>, module: Module): SingleInstanceFactory<T> =
        SingleInstanceFactory(definition).also { module.indexPrimaryType(it) }
}
