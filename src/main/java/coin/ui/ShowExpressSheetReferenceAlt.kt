/*
 * Works the same way: a function object holding the receiver and passing every invoked coin on to
 * its showExpressSheet.
 */
package coin.ui

import com.ralrevik.core.db.objects.ZInstantCoin
import jalterel.listing.QtListingScreenState

class ShowExpressSheetReferenceAlt(private val receiver: QtListingScreenState) :
    Function1<ZInstantCoin, Unit> {
    override fun invoke(p1: ZInstantCoin) {
        receiver.showExpressSheet(p1)
    }
}
