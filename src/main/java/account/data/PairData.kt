/*
 * Describes one trading pair in an immutable record: fees, leverage bounds, precisions, trading
 * filters, allowed order types and chart links.
 */
package account.data

import app.futures.enums.ExecutionType

/**
 * Filters is a plain list of PairFilter variants, so a pair may carry any subset, none or repeats.
 */
data class PairData(
	val name: String,
	val pairId: String,
	val filters: List<PairFilter>,
	val orderTypes: List<ExecutionType>,
	val iconURL: String,
	val makerFee: Double,
	val takerFee: Double,
	val maxLeverage: Int,
	val minLeverage: Int,
	val pricePrecision: Int,
	val quantityPrecision: Int,
	val isFav: Boolean,
	val marginAsset: String,
	val quoteAsset: String,
	val baseAsset: String,
	val chatUrls: PairChart,
	val liquidationFee: Double,
	val maintenanceMargin: Double,
	val marginBufferPercent: Double,
	val marginBuffer: Double,
	val reduceMaxAllowedRationPercent: Double,
	val depthGrouping: List<String>,
	val fiatPrecision: Int,
	val fiatCurrencyTitle: String
) {
	/**
	 * Holds four chart URLs, a full-screen and a normal one for each of the light and dark themes.
	 */
	data class PairChart(
		val lightFullScreenUrl: String,
		val darkFullScreenUrl: String,
		val lightUrl: String,
		val darkUrl: String
	)
}
