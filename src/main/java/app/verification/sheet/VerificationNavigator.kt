package app.verification.sheet

/**
 * Navigation targets that the verification bottom sheet's buttons call when tapped.
 */
interface VerificationNavigator {
    fun navigateToVerifyBank()
    fun navigateToKycDetails()
    fun navigateToKyc()
    fun navigateToRaiseTicket()
}
