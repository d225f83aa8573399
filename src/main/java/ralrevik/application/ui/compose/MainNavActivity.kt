package ralrevik.application.ui.compose

import ui2.OrderType
import ui2.ReportListener

/**
 * A compose host activity that is also the main-nav of the screens it hosts (wallet): their routes
 * go to what this host already opens, as MainNavFragment does for fragments; the listener callbacks
 * those screens never send do nothing.
 */
abstract class MainNavActivity : BaseComposeActivity(), ReportListener {

    // Leaves the host: its screens call this from their own back handlers, which the dispatcher would call again.
    override fun navigateUp() {
        finish()
    }

    override fun navigateToLogin() = openNewAccount()
    override fun navigateToSignUp() = openNewAccount()
    override fun navigateToAddBank() = openBankWebView()
    override fun navigateToKyc() = showRatingPrompt()
    override fun navigateToKycDetail() = openAccountDetails()
    override fun navigateToRaiseTicket() = openSupport()
    override fun navigateToDeposit() = openFiatPayment()
    override fun navigateToMenu() = openAccountDetails()
    override fun navigateToVerifyEmail() = openUpdateEmail()
    override fun setBottomBarVisible(visible: Boolean) = setBottomNavVisible(visible)

    override fun onStart() = super.onStart()
    override fun onBack() = navigateUp()
    override fun onRefresh() {}
    override fun onShow() {}
    override fun onHide() {}
    override fun onNext() {}
    override fun onComplete() {}
    override fun onCancel() {}
    override fun onStatus(code: Int, message: String) {}
    override fun onToggle(isEnabled: Boolean) {}
    override fun onOpen() {}
    override fun onFinish() {}
    override fun onFinishAll() {}
    override fun onDismiss() {}
    override fun onReset() {}
    override fun onRetry() {}
    override fun onFilterChanged(type: OrderType, value: String) {}
    override fun onMessage(msg: String) {}
}
