/*
 * Extends KoinHolder with a Koin Scope that implementers must provide.
 */
package koin.bridge

import org.koin.core.scope.Scope

interface KoinScopeHolder : KoinHolder {
    val koinScope: Scope
}
