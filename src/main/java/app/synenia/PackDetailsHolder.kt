/*
 * Holds one fixed PackDetails sample: a single BTC composition entry, a fee line and a GST line,
 * pack info and an amount summary. All of these are passed positionally, so argument order must
 * match the PackDetails constructors.
 */
package app.synenia

import app.crypto.model.FeeTdsData as FeeItem
import app.crypto.model.FeeType
import app.crypto.model.CoinCompositionData as PackCoin
import app.crypto.pack.PackDetails

object PackDetailsHolder {
    val packDetails = PackDetails(
        listOf(PackCoin("BTC", 100.0, "", "BitCoin", 10.5, 100.0)),
        listOf(
            FeeItem(1L, 10.0, "Sample desc", "Fee", FeeType.Fee, amount = 100.0),
            FeeItem(2L, 20.0121, "Sample desc", "GST", FeeType.Gst, amount = 990.0)
        ),
        PackDetails.PackInfo("Uni PanCakes", "INR", 1000.0, 5000.0, 1000.0, ""),
        PackDetails.AmountSummary(1000.0, 100.0, 1000.0)
    )
}
