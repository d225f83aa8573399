/*
 * Profile update result in which email and name have no defaults, so decoding requires both keys.
 */
package app.user.response

import kotlinx.serialization.Serializable

@Serializable
data class UserProfileUpdateResponse(
    val email: String,
    val name: String
)
