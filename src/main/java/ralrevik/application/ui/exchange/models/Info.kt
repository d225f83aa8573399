package ralrevik.application.ui.exchange.models

import java.math.BigInteger

/**
 * amount holds whole numbers only; price stays an unparsed String, never rounded.
 */
data class Info(
    val amount: BigInteger,
    val price: String
)
