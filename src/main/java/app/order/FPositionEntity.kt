/*
 * Holds one position record for kotlinx.serialization. Every property is nullable and defaults to
 * null, so input missing any key still decodes, leaving that property null.
 */
package app.order

import kotlinx.serialization.Serializable

/**
 * Generated equals, hashCode and copy cover all sixteen properties, so two records differing only
 * in iconUrl are unequal.
 */
@Serializable
data class FPositionEntity(
    val contractPair: String? = null,
    val entryPrice: Double? = null,
    val leverage: Int? = null,
    val liquidationPrice: Double? = null,
    val marginType: String? = null,
    val margin: Double? = null,
    val positionAmount: Double? = null,
    val positionId: String? = null,
    val positionSize: Double? = null,
    val positionStatus: String? = null,
    val positionType: String? = null,
    val realizedProfit: Double? = null,
    val quantity: Double? = null,
    val createdAt: String? = null,
    val contractType: String? = null,
    val iconUrl: String? = null
)
