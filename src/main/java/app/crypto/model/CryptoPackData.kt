package app.crypto.model

/** Data class to hold crypto pack information */
data class CryptoPackData(
    val id: Long,
    val title: String,
    val subTitle: String,
    val minimumInvestment: Double,
    val noOfInvestors: Long,
    val isNew: Boolean,
    val isTrending: Boolean,
    val rewardTag: String,
    val coins: List<Pair<String, String>>,
    val performanceMap: Map<String, Double>
)
