/*
 * Factory strategy: each get call goes straight to create, and this class keeps no instance
 * between calls.
 */
package di.instance

import org.koin.core.definition.BeanDefinition

class FactoryInstance<T>(
    beanDefinition: BeanDefinition<T>
) : InstanceFactory<T>(beanDefinition) {

    override fun get(context: InstanceContext) = create(context)
}
