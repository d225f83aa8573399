package app.callbacks2

/**
 * The stored favourites' pair ids, read each time they are asked for rather than copied once: a coin's flow that flags
 * each emission from them (CoinByPairFlow, the Instant chart's coin) keeps a favourite toggled after the flow started.
 */
class FavouritePairIds(private val dao: CoinRealmDao) : AbstractList<Long>() {
    override val size: Int get() = dao.getFavCoins().size
    override fun get(index: Int): Long = dao.getFavCoins()[index].pairId
    override fun contains(element: Long): Boolean = dao.getFavCoins().any { it.pairId == element }
}
