/*
 * Converts an order history response into PackHistoryData. It gives missing values defaults, turns
 * the date into epoch milliseconds and adds delisted-coin details only for delisted orders.
 */
package mapper

import app.core.orFalse
import app.core.orZeroDouble
import app.crypto.model.PackHistoryData
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import packs.response.PackHistoryResponse

object OrderMapper {
    /**
     * Throws NullPointerException when id is missing. A non-empty date that LocalDateTime.parse
     * rejects also makes this throw.
     */
    fun map(src: PackHistoryResponse) = with(src) {
        // "BUY" and "Buy" both give isBuy true, and a null side gives false. An empty or null date
        // becomes the current time, and any other date is read as UTC.
        PackHistoryData(
            orderId = id!!,
            isCoinDiListed = delistingTag.orFalse(),
            feePercent = feePercent.orZeroDouble(),
            fees = fees.orZeroDouble(),
            gst = gst.orZeroDouble(),
            gstPercent = gstPercent.orZeroDouble(),
            grossAmount = grossAmount.orZeroDouble(),
            packName = heading.orEmpty(),
            netAmount = netAmount.orZeroDouble(),
            quoteCurrency = quoteCurrency.orEmpty(),
            isBuy = side.equals("buy", ignoreCase = true),
            tds = tds.orZeroDouble(),
            tdsPercent = tdsPercent.orZeroDouble(),
            transactionDate = transactionDate.orEmpty().let { dateStr ->
                if (dateStr.isEmpty()) Clock.System.now().toEpochMilliseconds()
                else LocalDateTime.parse(dateStr).toInstant(TimeZone.UTC).toEpochMilliseconds()
            },
            deListCoinData = if (delistingTag == true) {
                // Built only when delistingTag is exactly true. A null or false tag leaves
                // deListCoinData null, and decimalPlacement here is always 0.
                PackHistoryData.DeListCoinData(
                    quantity = deListCoinQuantity.orZeroDouble(),
                    decimalPlacement = 0,
                    coinName = coinName.orEmpty(),
                    coinCode = coinCode.orEmpty(),
                    coinIconUrl = coinIconUrl.orEmpty()
                )
            } else {
                null
            },
        )
    }
}
