/*
 * Serializable buy and sell limits; an absent side decodes as null.
 */
package app.jalterel.response

import kotlinx.serialization.Serializable

@Serializable
data class DailyLimitResponse(
    val buy: LimitResponse? = null,
    val sell: LimitResponse? = null
) {
    companion object
}
