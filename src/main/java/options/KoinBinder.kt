package options

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.dsl.named as koinNamed
import org.koin.core.module.dsl.onOptions

/** Koin's definition options: a name, and the options block (null for none). */
object KoinBinder {
    fun named(definition: BeanDefinition<*>, name: String) = definition.koinNamed(name)

    fun <T> applyOptions(definition: KoinDefinition<T>, options: (BeanDefinition<T>.() -> Unit)?): KoinDefinition<T> =
        definition.onOptions(options)
}
