package future.response

import kotlinx.serialization.Serializable

/**
 * The user's leverage per pair. marginType 0 marks an isolated margin.
 */
@Serializable
data class PairLeverageResponse(
    val leverages: List<PairLeverage>? = null,
) {
    @Serializable
    data class PairLeverage(
        val pairId: String? = null,
        val leverage: Int? = null,
        val marginType: Int? = null,
    )
}
