/*
 * Holds one key and value pair; with no defaults, default Json decoding requires both keys, though
 * either may be null.
 */
package packs.response

import kotlinx.serialization.Serializable

@Serializable
data class KeyValueResponse(
    val key: String?,
    val value: String?
)
