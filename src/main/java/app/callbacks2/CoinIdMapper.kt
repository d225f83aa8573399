/*
 * Maps a coin to its trade pair name and serves as the transform when coins are joined into a
 * string.
 */
package app.callbacks2

import com.ralrevik.core.db.objects.ZInstantCoin

object CoinIdMapper: ((ZInstantCoin) -> CharSequence) {
    override fun invoke(coin: ZInstantCoin): CharSequence = coin.tradePairName
}
