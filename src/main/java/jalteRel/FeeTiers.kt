/*
 * Gives the same tier lookup as FeeCalculator.tierRate as an instance method: the first Fee
 * entry's slab containing amount, else its last slab. An empty list or no Fee entry gives 0.0.
 */
package jalteRel

import app.crypto.model.FeeTdsData
import app.crypto.model.FeeType
import co.touchlab.kermit.Logger

class FeeTiers(logger: Logger) {

    internal val log = logger.withTag(FeeTiers::class.simpleName ?: "")

    fun tierRate(list: List<FeeTdsData>, amount: Double): Double =
        if (list.isEmpty()) 0.0
        else list.firstNotNullOfOrNull { i ->
            val slab = amount
            if (i.feeType == FeeType.Fee) i.feeSlabs.firstOrNull { t -> slab in t.slabStart..t.slabEnd }?.fee
                ?: i.feeSlabs[i.feeSlabs.lastIndex].fee else null
        } ?: 0.0
}
