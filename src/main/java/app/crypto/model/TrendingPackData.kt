/*
 * Describes a trending pack by investor count, minimum investment and percent change.
 */
package app.crypto.model

data class TrendingPackData(
    val packId: Long,
    val packName: String,
    val noOfInvestors: Int,
    val minimumInvestment: Double,
    val percentChange: Double,
)
