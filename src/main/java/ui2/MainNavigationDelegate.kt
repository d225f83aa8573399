package ui2

/**
 * Routes a screen hands to the host for destinations outside its own graph.
 */
interface MainNavigationDelegate {
    fun navigateToLogin()
    fun navigateToSignUp()
    fun navigateToKyc()
    fun navigateToKycDetail()
    fun navigateToAddBank()
    fun navigateToDeposit()
    fun navigateToFeesTds()
    fun navigateToRaiseTicket()
}
