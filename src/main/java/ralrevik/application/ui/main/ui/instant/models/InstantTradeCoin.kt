/*
 * Describes one coin entry for instant trading. The identity and display flags must be given,
 * while price, volume, percentDiff, sequence, message and tradeValue default to null. Serializable
 * lets the whole object pass through Java serialization.
 */
package ralrevik.application.ui.main.ui.instant.models

import java.io.Serializable

data class InstantTradeCoin(
    val id: String,
    val currency: String,
    val quoteCurrency: String,
    val coinImageUrl: String,
    val coinFullName: String,
    val isExpressListing: Boolean,
    val isMenuVisible: Boolean,
    val isNew: Boolean,
    val isQuoteCurrencyVisible: Boolean,
    val isFavourite: Boolean,
    val price: Double? = null,
    val volume: Double? = null,
    val percentDiff: Double? = null,
    val sequence: Int? = null,
    val message: String? = null,
    val tradeValue: Double? = null
) : Serializable
