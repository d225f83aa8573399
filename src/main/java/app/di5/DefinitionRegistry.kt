package app.di5

import An.Scope2
import di.instance.SingleInstance
import enumvalue.ValueProvider
import on.KoinScope
import java.util.concurrent.ConcurrentHashMap

/**
 * Holds scopes and single instances for the given KoinScope.
 */
class DefinitionRegistry(val koin: KoinScope) {

    /**
     * Concurrent map, so scopes may be added or looked up from several threads.
     */
    val scopes = ConcurrentHashMap<ValueProvider, Scope2>()

    /**
     * Plain HashMap, not synchronized; callers must keep access to one thread or guard it.
     */
    val instances = HashMap<Int, SingleInstance<*>>()

}
