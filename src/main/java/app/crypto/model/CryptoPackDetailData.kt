/*
 * Full pack details with coin compositions and reward info; myPackValue is nullable and needs a
 * null check.
 */
package app.crypto.model

data class CryptoPackDetailData(
    val coinCompositions: List<CoinCompositionData>,
    val description: String,
    val title: String,
    val noOfInvestors: Long,
    val minimumInvestment: Double,
    val quoteCurrency: String,
    val rewardTag: String,
    val rewardCode: Int,
    val rewardDescription: String,
    val totalCoins: Int,
    val myPackValue: MyPackValueData?
)
