/*
 * Holds one fee rate with slab and cut-off bounds for a market. Every value defaults to zero or
 * empty, and fees can be set only from inside the class.
 */
package ralrevik.application.data.models

import java.math.BigDecimal

class FeesList {
    var fees: Double = 0.0
        private set
    val slabStart: BigDecimal = BigDecimal.ZERO
    val slabEnd: BigDecimal = BigDecimal.ZERO
    val market: String = ""
    val cutOfStart: BigDecimal = BigDecimal.ZERO
    val cutOfEnd: BigDecimal = BigDecimal.ZERO
}
