/*
 * Display values for a pack card; investor count and pack age are preformatted strings.
 */
package app.synenia

data class CryptoPackUiData(
    val id: Long, val name: String, val description: String, val minimumAmount: Double,
    val noOfInvestors: String, val coinsIconUrls: List<String>, val isTrending: Boolean,
    val isNew: Boolean, val reward: String, val percentage: Double, val packAge: String
)
