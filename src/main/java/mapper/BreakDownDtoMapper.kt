/*
 * Converts a fee and TDS response into FeeTdsData, giving missing text and numbers default values.
 */
package mapper

import app.core.orZeroDouble
import app.core.orZeroInt
import app.crypto.model.FeeType
import app.crypto.model.FeeTdsData
import packs.response.FeeTdsResponse

object BreakDownDtoMapper {

    /**
     * Throws NullPointerException when id is missing; every other field has a fallback.
     */
    fun map(src: FeeTdsResponse) = with(src) {
        // The first FeeType whose type equals the code wins, and a code that no entry matches
        // falls back to FeeType.Other.
        FeeTdsData(
            id = id!!,
            percentage = percentage.orZeroDouble(),
            description = description.orEmpty(),
            title = title.orEmpty(),
            feeType = feeCode.orEmpty().let { type ->
                FeeType.values().find { it.type == type } ?: FeeType.Other
            },
            sequence = sequence.orZeroInt()
        )
    }
}
