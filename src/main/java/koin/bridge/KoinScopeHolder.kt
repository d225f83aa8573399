package koin.bridge

/**
 * Implementers must expose both the global instance and their own scope.
 */
interface KoinScopeHolder : KoinHolder {
    val koinScope: An.b_2
}
