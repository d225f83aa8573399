/*
 * Holds an optional integer leverage and contract name for kotlinx.serialization, where absent
 * keys decode as null.
 */
package future.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName string, not the Kotlin class name, identifies this type in polymorphic encoding.
 */
@Serializable
@SerialName("com.ralrevik.core.feature.future.response.FUpdateLeverageEntity")
data class FUpdateLeverageEntity(
    val updatedLeverage: Int? = null,
    val contractName: String? = null
)
