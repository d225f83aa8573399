/*
 * Saves the VIP level string into settings under TradeVipLevelKey, unparsed, when the object is
 * invoked.
 */
package app.kmm

import app.datastore.PreferenceKey

class SetTradeVipLevelCoroutine(private val helper: KMMHelper, val tradeVipLevel: String) {
    suspend operator fun invoke() {
        helper.getSettings().setData(PreferenceKey.TradeVipLevelKey, tradeVipLevel)
    }
}
