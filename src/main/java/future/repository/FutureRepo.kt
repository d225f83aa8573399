package future.repository

/**
 * Source of futures trading pairs, with refresh, cache clearing and name lookup.
 */
interface FutureRepo {

    fun getPairFlow(): FuturePairFlow
    suspend fun refreshPairs()
    suspend fun clearCache()
    suspend fun hasPair(name: String): Boolean
}
