/*
 * Builds PackHistoryUiData values: a fixed sample carrying a delisted coin, a list of 20 samples
 * derived from it, and a mapper from the PackHistoryData model. The samples take the current time
 * and a random buy flag when the object initializes, so they differ between runs.
 */
package app.synenia

import app.crypto.model.PackHistoryData
import kotlin.random.Random

object PackHistoryFactory {
    private val deListedCoin = DeListCoinUiData(
        "https://static.exchange.example/multicoins/ic_coin_btc.png",
        "Bitcoin", "BTC", 12000.0, 25.4223, 4
    )
    val history = PackHistoryUiData(
        0, "Matic", System.currentTimeMillis(), Random.nextBoolean(),
        1000.0, 10.0, 400.0, 5.0, 300.0, 1_000.0, 10.0,
        10.0, 100.0, "INR",
        deListedCoin
    )
    val sampleHistory = List(20) {
        // About half of the entries drop the delisted coin. All of them share the sample's name,
        // time and buy flag, and differ by id.
        val deListedCoin = if (Random.nextInt(100) % 2 == 0) {
            null
        } else
            history.deListCoinData
        history.copy(
            id = it.toLong(),
            packName = history.packName,
            dateTime = history.dateTime,
            isBought = history.isBought,
            deListCoinData = deListedCoin
        )
    }

    fun PackHistoryData.fromCoinHistory(): PackHistoryUiData {
        // Buys show net as the trade amount and gross as the final amount; sells swap the two.
        val tradeAmount = if (isBuy) {
            netAmount
        } else {
            grossAmount
        }
        val finalAmount = if (isBuy) {
            grossAmount
        } else {
            netAmount
        }
        return PackHistoryUiData(
            orderId, packName, transactionDate, isBuy,
            grossAmount,
            tdsPercent, tds, feePercent, fees, tradeAmount,
            gst, gstPercent, finalAmount, quoteCurrency,
            if (!isCoinDiListed || deListCoinData == null) {
                null
            } else
                deListCoinData!!.let {
                    DeListCoinUiData(
                        it.coinIconUrl, it.coinName, it.coinCode,
                        netAmount, it.quantity, it.decimalPlacement
                    )
                }
        )
    }
}
