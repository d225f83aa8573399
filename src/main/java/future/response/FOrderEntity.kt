/*
 * Holds one order record decoded with kotlinx.serialization; every field is nullable and defaults
 * to null, so input that omits any field still decodes.
 */
package future.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName string, not the Kotlin class name, is the type name written and expected in
 * polymorphic serialized data.
 */
@Serializable
@SerialName("com.ralrevik.core.feature.future.response.FOrderEntity")
data class FOrderEntity(
    val clientOrderId: String? = null,
    val time: String? = null,
    val symbol: String? = null,
    val contractType: String? = null,
    val type: String? = null,
    val side: String? = null,
    val price: Double? = null,
    val orderAmount: Double? = null,
    val filledAmount: Int? = null,
    val availableBalance: Double? = null,
    val linkId: String? = null,
    val linkType: String? = null,
    val subType: String? = null,
    val placeType: String? = null,
    val lockedMargin: Double? = null
){
    companion object
}
