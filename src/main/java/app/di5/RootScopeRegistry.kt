package app.di5

import org.koin.core.scope.Scope as Scope2
import enumvalue.LowerCaseValue
import enumvalue.ValueProvider
import java.util.concurrent.ConcurrentHashMap
import org.koin.core.Koin as KoinScope
import org.koin.core.qualifier.StringQualifier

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

// R8's two-argument root scope and its member names, over Koin's Scope: the root scope's id is its qualifier's value.
private fun Scope2(qualifier: ValueProvider, koin: KoinScope): Scope2 =
    Scope2(StringQualifier(qualifier.value), qualifier.value, true, koin)
private val Scope2.qualifier: ValueProvider get() = LowerCaseValue(scopeQualifier.value)
private val Scope2.scopeId: Any get() = id
