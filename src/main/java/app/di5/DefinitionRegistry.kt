/*
 * Pairs a Koin container with a concurrent map of scopes keyed by ValueProvider and an
 * unsynchronized Int-keyed map of single instances.
 */
package app.di5

import org.koin.core.scope.Scope
import di.instance.SingleInstance
import enumvalue.ValueProvider
import org.koin.core.Koin
import java.util.concurrent.ConcurrentHashMap

class DefinitionRegistry(val koin: Koin) {

    val scopes = ConcurrentHashMap<ValueProvider, Scope>()

    val instances = HashMap<Int, SingleInstance<*>>()

}
