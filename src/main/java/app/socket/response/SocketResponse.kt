package app.socket.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/** One message read from the QT price socket, by its "type". */
sealed interface SocketResponse

/** A message of an unknown type, or one that failed to parse. */
data object SocketResponseMarker : SocketResponse

/** A QT_PAIR message: its data array as received. */
@Serializable
@JvmInline
value class QtPairSocketResponse(val data: List<JsonElement>) : SocketResponse

/** One coin of a QT_TRENDING message. */
@Serializable
data class QtTrendingResponse(
    val currencyCode: String? = null,
    val currencyName: String? = null,
    val isNew: Boolean? = null,
    val messageText: String? = null,
    val percentDiff: Double? = null,
    val rate: Double? = null,
    val sellRate: Double? = null,
    val sequence: Int? = null,
    val tradeRateBefore24Hours: Double? = null,
    val tradeValue: Double? = null,
    val volume: Double? = null,
    // Ids of the dynamic categories the coin belongs to
    val categories: List<Long>? = null
)
