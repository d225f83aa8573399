/*
 * Collects instance factories in two places: a set of single-instance factories, and a map that
 * files each factory under a key built from its bean definition. Equality and hash code rest only
 * on a random UUID made at construction, so two registries match only when they share it.
 */
package app.di4

import org.koin.core.definition.indexKey
import di.instance.InstanceFactory
import di.instance.SingleInstance
import enumvalue.ValueProvider
import java.util.UUID

class InstanceRegistry(val enabled: Boolean = false) {

    val uuid = UUID.randomUUID().toString()

    val factories = HashSet<SingleInstance<*>>()
    val factoriesByKey = HashMap<String, InstanceFactory<*>>()

    val observers: HashSet<ValueProvider> = hashSetOf()

    //register instance definitions
    fun registerKeyedFactory(instanceFactory: InstanceFactory<*>) {
        val beanDefinition = instanceFactory.beanDefinition
        val key = indexKey(beanDefinition.primaryType, beanDefinition.qualifier, beanDefinition.scopeQualifier)
        // The same primary type, qualifier and scope qualifier give the same key, so a later
        // factory replaces the earlier one.
        factoriesByKey[key] = instanceFactory
    }

    val listeners = arrayListOf<Any>()

    fun registerFactory(instanceFactory: SingleInstance<*>) {
        factories.add(instanceFactory)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InstanceRegistry) return false
        if (uuid != other.uuid) return false

        return true
    }

    override fun hashCode(): Int {
        return uuid.hashCode()
    }

}
