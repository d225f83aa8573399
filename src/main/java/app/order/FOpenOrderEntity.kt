/*
 * Holds one open order as an immutable serializable record; every property is nullable and
 * defaults to null, so a payload missing any key still decodes.
 */
package app.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name replaces the default qualified class name in the descriptor, which
 * kotlinx.serialization also writes as the type discriminator when encoding polymorphically.
 */
@Serializable
@SerialName("com.ralrevik.core.feature.future.response.orders.FOpenOrderEntity")
data class FOpenOrderEntity(
    val clientOrderId: String? = null,
    val time: String? = null,
    val symbol: String? = null,
    val contractType: String? = null,
    val type: String? = null,
    val side: String? = null,
    val price: Double? = null,
    val orderAmount: Double? = null,
    val filledAmount: Double? = null,
    val linkId: String? = null,
    val linkType: String? = null,
    val subType: String? = null,
    val placeType: String? = null,
    val iconUrl: String? = null
)
