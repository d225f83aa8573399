package app.di5

import An.Scope2
import enumvalue.LowerCaseValue
import enumvalue.ValueProvider
import java.util.concurrent.ConcurrentHashMap
import on.KoinScope

class RootScopeRegistry(koin: KoinScope) {

    companion object {
        val ROOT_QUALIFIER = LowerCaseValue("_root_")
    }

    val scopeQualifiers = HashSet<ValueProvider>()
    /**
     * Declared before the init block, so it is already built when init reads it.
     */
    val rootScope = Scope2(ROOT_QUALIFIER, koin)

    init {
        val scopes = ConcurrentHashMap<Any, Scope2>()
        // Registering the root qualifier up front means the set is never empty.
        scopeQualifiers.add(rootScope.qualifier)
        scopes[rootScope.scopeId] = rootScope
    }
}
