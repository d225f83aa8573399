/*
 * Immutable transaction record whose type is a FeeType enum, while asset and symbol remain plain
 * strings.
 */
package account.data

import app.futures.enums.FeeType

data class FTransactionHistoryData(
    val id: Int,
    val time: Long,
    val type: FeeType,
    val amount: Double,
    val asset: String,
    val symbol: String,
    val contractType: String,
    val iconUrl: String
)
