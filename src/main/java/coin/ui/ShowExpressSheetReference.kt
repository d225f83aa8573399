/*
 * Wraps a QtListingScreenState as a (ZInstantCoin) -> Unit callback, and each call forwards the
 * coin to showExpressSheet.
 */
package coin.ui

import com.ralrevik.core.db.objects.ZInstantCoin
import jalterel.listing.QtListingScreenState

class ShowExpressSheetReference(private val receiver: QtListingScreenState) :
    Function1<ZInstantCoin, Unit> {
    override fun invoke(p1: ZInstantCoin) {
        receiver.showExpressSheet(p1)
    }
}
