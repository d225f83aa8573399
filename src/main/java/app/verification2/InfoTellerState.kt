/*
 * Immutable snapshot of verification info, loading flag and error message.
 */
package app.verification2

data class InfoTellerState(
    val data: UserVerificationInfo? = null,
    val isLoading: Boolean = false,
    val error: String? = null
)
