/*
 * Copies a FeeSlabResponse into a FeeSlab field by field. Numeric fields go through orZeroDouble,
 * and a null market becomes an empty string via orEmpty. The response's fees field fills
 * FeeSlab.fee.
 */
package fee.mapper

import app.core.orZeroDouble
import app.crypto.model.FeeSlab
import app.jalterel.response.FeeSlabResponse

class FeeSlabDataMapper() {
    fun mapFeeSlabData(src: FeeSlabResponse): FeeSlab {
            return FeeSlab(
                slabStart = src.slabStart.orZeroDouble(),
                slabEnd = src.slabEnd.orZeroDouble(),
                market = src.market.orEmpty(),
                cutOfStart = src.cutOfStart.orZeroDouble(),
                cutOfEnd = src.cutOfEnd.orZeroDouble(),
                fee = src.fees.orZeroDouble()
            )
        }

}
