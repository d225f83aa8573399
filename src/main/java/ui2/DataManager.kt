package ui2

/**
 * What a Compose screen asks of its host (activity or fragment) for destinations outside its own
 * graph. BaseComposeActivity and BaseComposeFragment implement it.
 */
interface DataManager {
    fun openAccountDetails()
    fun openCryptoHistory(selectedPair: String)
    fun setBottomNavVisible(visible: Boolean)
    fun openNewAccount()
    fun openAccountBlocked()
    fun openForgotPin()
    fun openPricing()
    fun openFiatPayment()
    fun openOrderHistory(type: OrderType, pair: String)
    /** Called once the screen is shown; hosts with nothing to do keep this default. */
    fun onReady() {}
    fun showRatingPrompt()
    fun openShare()
    fun openAboutUs()
    fun openBankWebView()
    fun openSupport()
    fun openUpdateEmail()
    fun openStoreListing()
    fun openWallet(step: Int, selectedCoin: String)
}
