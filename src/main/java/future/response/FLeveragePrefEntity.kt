/*
 * Wraps the per-contract leverage items read from the JSON key leveragePreferences, leaving the
 * list null when that key is absent.
 */
package future.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ralrevik.core.feature.future.response.FLeveragePrefEntity")
data class FLeveragePrefEntity(
    @SerialName("leveragePreferences")
    val list: List<FLeveragePrefItemEntity>? = null,
)
