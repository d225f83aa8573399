/*
 * Serializable referral example figures; every field is optional and defaults to null when absent.
 */
package referral3

import kotlinx.serialization.Serializable

@Serializable
data class ExampleEntity(
    val earnAmount: Int? = null,
    val percentage: Double? = null,
    val tradeAmount: Int? = null,
    val fee: Int? = null
)
