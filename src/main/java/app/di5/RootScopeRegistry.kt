/*
 * Builds one root Koin scope under the fixed "_root_" qualifier at construction and records that
 * qualifier in scopeQualifiers.
 */
package app.di5

import org.koin.core.scope.Scope
import java.util.concurrent.ConcurrentHashMap
import org.koin.core.Koin
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.StringQualifier

class RootScopeRegistry(koin: Koin) {

    companion object {
        val ROOT_QUALIFIER = StringQualifier("_root_")
    }

    val scopeQualifiers = HashSet<Qualifier>()
    val rootScope = Scope(ROOT_QUALIFIER, ROOT_QUALIFIER.value, true, koin)

    init {
        val scopes = ConcurrentHashMap<Any, Scope>()
        // Kotlin runs property initializers and init blocks in declaration order, so rootScope
        // already exists here.
        scopeQualifiers.add(rootScope.scopeQualifier)
        scopes[rootScope.id] = rootScope
    }
}
