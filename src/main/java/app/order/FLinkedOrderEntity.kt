/*
 * Serializable order record in which every field is nullable and defaults to null, so decoding
 * tolerates absent keys.
 */
package app.order

import kotlinx.serialization.Serializable

/**
 * Prices and amounts are Double; all other fields, including time, stay as raw strings.
 */
@Serializable
data class FLinkedOrderEntity(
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
    val subType: String? = null,
    val linkType: String? = null,
    val takeProfitPrice: Double? = null,
    val stopLossPrice: Double? = null,
    val status: String? = null,
    val placeType: String? = null
)
