package futures

import android.view.LayoutInflater
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import app.setup.AnalyticsPublisher
import feature.future.FutureMainEntry
import org.koin.android.ext.android.inject
import ralrevik.application.ui.compose.BaseComposeFragment
import ui2.OrderType
import ui2.ReportListener

/** The futures tab: hosts the futures app and serves as its main-nav. */
class FuturesFragment : BaseComposeFragment(), ReportListener {
    private val config: AnalyticsPublisher by inject()

    override fun createContentView(inflater: LayoutInflater): ComposeView {
        val deeplink = arguments?.getString("Deeplink") ?: ""
        return ComposeView(requireContext()).apply {
            setContent {
                FutureMainEntry(navState.value, this@FuturesFragment, config, deeplinkData = deeplink)
            }
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }
    }

    override fun navigateUp() {
        activity?.onBackPressedDispatcher?.onBackPressed()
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

    override fun onStart() = super<BaseComposeFragment>.onStart()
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

    companion object {
        @JvmStatic
        fun newInstance(deeplink: String?) = FuturesFragment().apply { arguments = bundleOf("Deeplink" to deeplink) }
    }
}
