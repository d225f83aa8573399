package ui2

/** What the instant-trade screens ask of their host for destinations outside the trade graph. */
interface MainNavigation {
    fun navigateToMyAccount()
    fun navigateToBank()
    fun navigateToDeposit()
    fun navigateToKyc()
    fun navigateToLogin()
    fun navigateToRaiseTicket()
    fun navigateToRegistration()
    fun navigateToVerifyEmail()
    fun navigateToViewDetails()
    fun navigateToOrderHistory(tabType: OrderType, pair: String)
    fun navigateToCryptoHistory(tradeCurrency: String)
    fun navigateToSendReceive(screenType: Int, tradeCurrency: String)
}
