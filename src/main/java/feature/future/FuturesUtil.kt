/*
 * Formatting helpers for the futures feature: turning underscored names into words, formatting
 * times, mapping an alert to a banner type with title and text, and building a pair symbol.
 */
package feature.future

import alert.AlertData
import alert.AlertType
import ui2.DateFormatter
import java.util.Locale
import app.banner.MessageType

fun String.underscoreToSpaces(): String {
    // Example: "LIMIT_ORDER" becomes "Limit Order"; doubled underscores leave empty pieces, so
    // "A__B" becomes "A  B".
    return split("_").joinToString(" ") { it.lowercase().replaceFirstChar { c -> c.uppercase() } }
}

fun formatTimeHms(millis: Long): String {
    return DateFormatter.formatDate(millis, "HH:mm:ss")
}

fun AlertData.toStatusTriple(): Triple<MessageType, String, String> {
    val messageType: MessageType = when (type) {
        AlertType.SUCCESS -> MessageType.Success
        AlertType.ERROR -> MessageType.Error
        // Warnings have no banner type of their own and are shown as Info.
        AlertType.WARNING -> MessageType.Info
    }
    val title = alertTitle.message
    var message: String? = alertMessage.message
    // Blank text counts as missing, so the third element is then an empty string.
    if (message.isNullOrBlank()) {
        message = null
    }
    val messageText = message ?: ""
    return Triple(messageType, title, messageText)
}

fun String.buildPairSymbol(currency: String): String {
    val locale = Locale.ROOT
    val upperBase = uppercase(locale)
    val upperCurrency = currency.uppercase(locale)
    // Example: "btcusdt" with "usdt" gives "BTC-USDT"; when the base does not end in the currency
    // it is kept whole, so "ethbtc" with "inr" gives "ETHBTC-INR".
    val symbol = (upperBase.removeSuffix(upperCurrency) + "-" + currency).uppercase(locale)
    return symbol
}
