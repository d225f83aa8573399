/*
 * Adapts QtListingScreenState.showExpressSheet into a (ZInstantCoin) -> Unit that passes the coin
 * on unchanged.
 */
package jalterel.listing

import com.ralrevik.core.db.objects.ZInstantCoin

class ShowExpressSheetRef (private val receiver: QtListingScreenState) : (ZInstantCoin) -> Unit {
    override fun invoke(coin: ZInstantCoin) {
        receiver.showExpressSheet(coin)
    }
}
