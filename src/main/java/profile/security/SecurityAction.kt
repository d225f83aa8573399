/*
 * Sealed set of security actions in which only Biometric and PinVerification carry data, the
 * latter wrapping a PinAction.
 */
package profile.security

sealed interface SecurityAction {
    data class Biometric(val enable: Boolean) : SecurityAction
    data object ChangePin : SecurityAction
    data object ExportData : SecurityAction
    data object Deactivate : SecurityAction
    data class PinVerification(val pinAction: PinAction) : SecurityAction
}
