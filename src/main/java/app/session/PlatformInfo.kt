/*
 * Pairs a required platform type with an optional OS type.
 */
package app.session

internal data class PlatformInfo(
    val platformType: String,
    val osType: String?,
)
