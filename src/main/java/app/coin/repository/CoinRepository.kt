package app.coin.repository

import coin.CoinData

/** The coin list, cached in settings and keyed by currency symbol (see CoinRepoImpl). */
interface CoinRepository {
    suspend fun refreshCoinData()
    suspend fun getCoinData(coinCode: String): CoinData?
}
