package menu

import app.aboutus.LegalDocument
import app.support.SupportAction
import profile.security.SecurityAction

/**
 * What the account screens ask of the app outside their own graph: other activities, web pages,
 * local data and the account refresh. NewAccountActivity implements it.
 */
interface AccountNavigator {
    fun openInstantTrade()
    fun navigateBack()
    fun launchBankWebView()
    fun launchFiatPayment()
    fun launchLend()
    fun launchKyc()
    fun launchBraveRewards()
    fun launchOrderHistory()
    fun launchAppSettings()
    fun launchFeeTiers(isVip: Boolean)
    fun launchSupport(topic: SupportAction)
    fun launchLegalLink(topic: LegalDocument)
    fun openWallet(navId: Int)
    fun clearLocalData()
    fun refreshAccount()
    fun onSecurityAction(action: SecurityAction)
    fun logout()
}
