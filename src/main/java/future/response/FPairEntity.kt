package future.response

import kotlinx.serialization.Serializable

/**
 * One futures pair as getFuturePairs returns it; FPairRepoImpl maps it to PairData.
 * Precisions arrive as text.
 */
@Serializable
data class FPairEntity(
    val name: String? = null,
    val pair: String? = null,
    val filters: List<Filter>? = null,
    val orderTypes: List<String?>? = null,
    val iconURL: String? = null,
    val makerFee: Double? = null,
    val takerFee: Double? = null,
    val maxLeverage: Int? = null,
    val minLeverage: Int? = null,
    val pricePrecision: String? = null,
    val quantityPrecision: String? = null,
    val depthGrouping: List<String?>? = null,
    val marginAsset: String? = null,
    val quoteAsset: String? = null,
    val baseAsset: String? = null,
    val liquidationFee: Double? = null,
    val maintenanceMarginPercentage: Double? = null,
    val marginBufferPercentage: Double? = null,
    val marginBuffer: Double? = null,
    val reduceMarginAllowedRatioPercent: Double? = null,
) {
    /** One order rule; filterType tells which of the amounts apply. */
    @Serializable
    data class Filter(
        val filterType: String? = null,
        val maxQty: Double? = null,
        val minQty: Double? = null,
        val limit: Int? = null,
        val notional: Double? = null,
    )
}
