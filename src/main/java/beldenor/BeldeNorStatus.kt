package beldenor

/**
 * Connection status of the BeldeNor tax partner. code is the server's value (1-6); the states
 * the server never sends (Idle, Default, Hidden, Pending, Unknown) use 0.
 */
sealed class BeldeNorStatus(val code: Int) {
    data object Unknown : BeldeNorStatus(0)
    data object Idle : BeldeNorStatus(0)
    data object Default : BeldeNorStatus(0)
    data object Hidden : BeldeNorStatus(0)
    data object Pending : BeldeNorStatus(0)
    data object Connected : BeldeNorStatus(1)
    data object Disconnected : BeldeNorStatus(2)
    data object ConnectionStates : BeldeNorStatus(3)
    data object Connecting : BeldeNorStatus(4)
    data object Error : BeldeNorStatus(5)
    data object NotSupported : BeldeNorStatus(6)
}
