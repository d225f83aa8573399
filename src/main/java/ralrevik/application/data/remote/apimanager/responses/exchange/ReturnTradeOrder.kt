/*
 * Describes one trade order; every field has a default, so a missing value leaves id at 0 and the
 * rest null.
 */
package ralrevik.application.data.remote.apimanager.responses.exchange

data class ReturnTradeOrder(
    val id: Long = 0,
    val price: String? = null,
    val size: String? = null,
    val type: String? = null,
    val trade_pair: String? = null,
    val side: String? = null,
    val created_at: String? = null,
    val status: String? = null
)
