/*
 * Serializable pack id and name, with the JSON key heading decoded into packName.
 */
package packs.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MyPackFilterResponse(
    val packId: Long? = null,
    @SerialName("heading")
    val packName: String? = null
)
