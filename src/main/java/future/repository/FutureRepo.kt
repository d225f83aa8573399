/*
 * Declares access to the pair flow, plus favourite refresh, favourite toggling and cache clearing.
 */
package future.repository

interface FutureRepo {

    fun getPairFlow(): FuturePairFlow
    suspend fun refreshFav()
    suspend fun clearCache()
    suspend fun toggleFav(id: String): Boolean
}
