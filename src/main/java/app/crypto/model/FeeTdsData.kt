/*
 * A fee or tax entry; sequence, amount and slabs default to zero or empty.
 */
package app.crypto.model

data class FeeTdsData(
    val id: Long,
    val percentage: Double,
    val description: String,
    val title: String,
    val feeType: FeeType,
    val sequence: Int = 0,
    val amount: Double = 0.0,
    val feeSlabs: List<FeeSlab> = emptyList()
)
