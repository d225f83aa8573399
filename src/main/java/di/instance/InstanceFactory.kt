package di.instance

import org.koin.core.definition.BeanDefinition
import org.koin.core.parameter.ParametersHolder

/**
 * Builds instances of one bean definition; subclasses decide whether a built instance is kept.
 */
abstract class InstanceFactory<T>(val beanDefinition: BeanDefinition<T>) {

    /**
     * Runs the definition against the context's scope, with its parameters in order (none when absent).
     */
    open fun create(context: InstanceContext): T {
        val parameters = ParametersHolder(context.parameters?._values?.toMutableList() ?: mutableListOf())
        return beanDefinition.definition(context.scope, parameters)
    }

    abstract fun get(context: InstanceContext): T
}
