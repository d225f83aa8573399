package mapper

import app.crypto.model.MyPackData
import packs.response.MyPacksResponse

/** Maps one purchased pack (PurchasedPackResponse.packList) to MyPackData. */
class MyPackMapper {
    /** Throws if packId is null; coins missing a code or an icon are dropped. */
    fun map(src: MyPacksResponse) = with(src) {
        MyPackData(
            packId = packId!!,
            coins = coins?.filter { !it?.coinCode.isNullOrEmpty() && !it?.coinIconUrl.isNullOrEmpty() }?.map { it!!.coinCode!! to it.coinIconUrl!! } ?: emptyList(),
            currentValue = currentValuation ?: 0.0,
            packName = heading.orEmpty(),
            investedValue = investedValuation ?: 0.0,
            investmentDate = investmentDate.orEmpty(),
            pnlAmountValue = pnlAmount ?: 0.0,
            pnlPercent = pnlPercent ?: 0.0,
            quoteCurrency = quoteCurrency.orEmpty()
        )
    }
}
