/*
 * Puts Compose screens inside a fragment and answers DataManager navigation through the fragment's
 * context. onCreateView starts the theme-mode collection into navState before it returns the view
 * that createContentView builds. There is no PIN-lock handling here, unlike the activity host.
 * Final methods fix behaviour for every subclass, while the open ones can be overridden. Methods
 * using requireContext throw when the fragment is detached, and those using context either skip or
 * pass null along.
 */
package ralrevik.application.ui.compose

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.datastore.PreferenceKey
import app.datastore.ZSettings
import org.greenrobot.eventbus.EventBus
import navigation.Navigator
import app.theme.ThemeMode
import app.ui.common2.KycNavigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import ui2.DataManager
import ui2.OrderType
import ralrevik.application.Ralrevik
import ralrevik.application.data.models.MessageEvent
import ralrevik.application.data.remote.apimanager.ApiEventType
import ralrevik.application.ui.activity.AboutUsActivity
import ralrevik.application.ui.main.ui.orders.OrderHistoryActivity
import ralrevik.application.ui.main.ui.wallet.WalletActivity
import ralrevik.application.ui.support.SupportCenterActivity
import ralrevik.application.ui.webview.BankWebViewActivity
import ralrevik.application.ui.webview.FiatPaymentActivity
import ralrevik.application.ui.webview.WebViewForLinksActivity
import ralrevik.application.utils.Utils

/**
 * Base host for Compose fragments. Mirrors [BaseComposeActivity]'s
 * [DataManager] implementation, with these differences:
 *
 * - Subclasses supply the view through [createContentView].
 * - Bottom-nav visibility is posted as a [MessageEvent].
 * - Forgot-PIN and account-blocked navigation are no-ops.
 */
abstract class BaseComposeFragment : Fragment(), DataManager {

    /**
     * Resolved lazily through Koin, on first use in onCreateView.
     */
    private val settings by inject<ZSettings>()

    /**
     * Compose-observable theme state, mirroring the activity host.
     * Updated from the stored theme mode.
     */
    val navState = mutableStateOf<ThemeMode>(ThemeMode.LightMode)

    /**
     * Final, so each subclass gets the theme subscription; a subclass supplies its view only
     * through createContentView.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Keep the theme state in sync with the stored theme mode.
        settings.observeData<Int>(PreferenceKey.UiThemeModeKey)
            .flowOn(Dispatchers.IO)
            .map { mode -> ThemeMode.fromMode(mode) }
            .onEach { navState.value = it }
            .launchIn(lifecycleScope)
        return createContentView(inflater)
    }

    abstract fun createContentView(inflater: LayoutInflater): ComposeView

    override fun openAccountDetails() {
        // Delegates intent building to NewAccountActivity's launch helper.
        NewAccountActivity.launchDetails(requireContext())
    }

    final override fun openCryptoHistory(selectedPair: String) {
        // requireContext throws IllegalStateException if the fragment isn't attached, so this must
        // run while it is added.
        val context: Context = requireContext()
        val deeplink = "ralrevik://wallet/cryptoHistory?selectedPair=" + selectedPair
        context.startActivity(Intent(context, WalletActivity::class.java).apply {
            putExtra("deeplink", deeplink)
        })
    }

    override fun setBottomNavVisible(visible: Boolean) {
        // Posts the toggle event id with the flag; the change takes effect only if a subscriber is
        // registered on the default bus.
        EventBus.getDefault().post(MessageEvent(ApiEventType.EventToggleBottomNav.value, visible))
    }

    override fun openNewAccount() {
        val context = requireContext()
        val bundle = Bundle()
        val intent = Intent(context, NewAccountActivity::class.java)
        intent.putExtras(bundle)
        context.startActivity(intent)
        // activity is null after detaching, and then the transition override is skipped even
        // though the start already happened.
        activity?.overridePendingTransition(/* enterAnim = */ 2130772030, /* exitAnim = */ 2130772031)
    }

    final override fun openAccountBlocked() {
    }

    final override fun openForgotPin() {
    }

    override fun openPricing() {
        // Skipped when the fragment has no context.
        context?.let { ctx ->
            WebViewForLinksActivity.Launcher.start(ctx, "https://exchange.example/features/pricing", "")
        }
    }

    override fun openFiatPayment() {
        FiatPaymentActivity.launch(1, context)
    }

    final override fun openOrderHistory(type: OrderType, pair: String) {
        // Same pair rewrite as the activity host, so ETH-EUR becomes ETH/EUR; the intent is
        // started through Fragment.startActivity.
        if (type is OrderType.Market) {
            val intent = Intent(context, OrderHistoryActivity::class.java)
            intent.putExtra("pairName", pair.replace("-", "/"))
            startActivity(intent)
        } else {
            startActivity(Intent(context, OrderHistoryActivity::class.java))
        }
    }

    /**
     * The fragment host has no work to do when ready.
     */
    final override fun onReady() {
    }

    override fun showRatingPrompt() {
        // The rating prompt opens the KYC flow; requireContext throws if the fragment is detached.
        KycNavigator.openKyc(requireContext())
    }

    override fun openShare() {
        Navigator.share(context)
    }

    override fun openAboutUs() {
        startActivity(Intent(context, AboutUsActivity::class.java))
    }

    override fun openBankWebView() {
        // Same gate as the activity host: session credentials and the feature check are both
        // required.
        if (Utils.hasSessionCredentials() && Ralrevik.instance.appComponent.isFeatureEnabled()) {
            BankWebViewActivity.Launcher.start(context)
        }
    }

    override fun openSupport() {
        startActivity(Intent(context, SupportCenterActivity::class.java))
    }

    final override fun openUpdateEmail() {
        // Skipped when the fragment is detached; the intent is started from the context rather
        // than the fragment.
        context?.let { c ->
            val intent = Intent(c, NewAccountActivity::class.java)
            intent.putExtra("isUpdateEmail", true)
            c.startActivity(intent)
        }
    }

    override fun openStoreListing() {
        Navigator.openStore(context)
    }

    final override fun openWallet(step: Int, selectedCoin: String) {
        // step and selectedCoin are forwarded unchanged; requireContext throws if the fragment is
        // detached.
        WalletActivity.Navigator.openSendReceive(
            requireContext(),
            step,
            selectedCoin
        )
    }
}
