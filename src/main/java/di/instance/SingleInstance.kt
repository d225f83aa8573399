/*
 * Keeps one instance: get creates it under a lock on the first call and returns the stored value
 * after that, and create also returns the stored value when present.
 */
package di.instance

import org.koin.core.definition.BeanDefinition

class SingleInstance<T>(
    beanDefinition: BeanDefinition<T>
) : InstanceFactory<T>(beanDefinition) {

    var instance: T? = null

    override fun create(context: InstanceContext) = instance ?: super.create(context)

    override fun get(context: InstanceContext): T {
        synchronized(this) {
            if (instance == null) {
                instance = create(context)
            }
        }
        // A create that produced null leaves the cache empty, so this throws instead of returning
        // null.
        return instance ?: throw IllegalStateException("Single instance created couldn't return value")
    }
}
