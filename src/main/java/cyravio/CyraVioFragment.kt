/*
 * Hosts a Compose packs screen inside a fragment and routes its navigation callbacks to
 * activities, web views, the event bus and the store and share helpers. When the view is created,
 * it refreshes the config, reads the deep link argument and consumes the one-shot companion flag.
 * It then builds a navigator tied to the composition's nav controller and scope. Two launched
 * effects run inside the composition: one opens the deep link, and the other moves to the listing
 * once loading turns true.
 */
package cyravio

import app.setup.AnalyticsPublisher
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.compose.rememberNavController
import app.ui.common2.KycNavigator
import app.navigation2.CryptoPackNavigator
import navigation.Navigator
import app.network.NetworkMonitor
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ve.packs.ui.PacksScreen
import ralrevik.application.Ralrevik
import ralrevik.application.data.models.MessageEvent
import ralrevik.application.data.remote.apimanager.ApiEventType
import ralrevik.application.ui.activity.AboutUsActivity
import ralrevik.application.ui.compose.MainNavFragment
import ralrevik.application.ui.compose.NewAccountActivity
import ralrevik.application.ui.support.SupportCenterActivity
import ralrevik.application.ui.webview.BankWebViewActivity
import ralrevik.application.ui.webview.FiatPaymentActivity
import ralrevik.application.ui.webview.WebViewForLinksActivity
import ralrevik.application.utils.Utils

class CyraVioFragment : MainNavFragment() {
    private val networkMonitor: NetworkMonitor by inject()

    private val config: AnalyticsPublisher by inject()

    /**
     * Scoped to the hosting activity, so its state survives this fragment's view being destroyed
     * and recreated.
     */
    private val viewModel by viewModel<DefaultCyraVioViewModel>(ownerProducer = { requireActivity() })

    override fun createContentView(inflater: LayoutInflater): ComposeView {
        viewModel.updateConfig()

        val deeplinkUrl = arguments?.getString("Deeplink")
        // The flag is copied before it is cleared, so only the first view creation after it is set
        // sees true; a recreated view gets false.
        val openedFromDeeplink = defaultDeepLinkOpenedValue
        defaultDeepLinkOpenedValue = false

        return ComposeView(requireContext()).apply {
            setContent {
                val navController = rememberNavController()
                val coroutineScope = rememberCoroutineScope()
                // Keyed on the fragment, the controller and the scope, so the navigator is rebuilt
                // only when one of them changes, not on every recomposition.
                val navigationManager = remember(this@CyraVioFragment, navController, coroutineScope) {
                    CryptoPackNavigator(navController, this@CyraVioFragment, coroutineScope, networkMonitor)
                }

                // Recomposes the screen each time configState emits a new value.
                val config by viewModel.configState.collectAsState()

                // The URL is fixed for this view, so this runs once when the composition starts; a
                // null URL is passed through unchanged.
                LaunchedEffect(deeplinkUrl) {
                    openDeepLinkCoroutine(deeplinkUrl, navigationManager)
                }

                val loadingState = viewModel.loadingState.value
                // Restarts whenever the loading value changes, but navigates only when the current
                // value is true; false or null do nothing.
                LaunchedEffect(loadingState) {
                    if (viewModel.loadingState.value == true) {
                        navigationManager.navigateToListing(false)
                    }
                }

                // Both the injected analytics publisher and the collected config are named config;
                // the qualified reference selects the fragment's field.
                PacksScreen.renderContent(navState.value, navigationManager, this@CyraVioFragment.config, config, openedFromDeeplink)
            }
            // Ties disposal of the composition to the view tree's lifecycle, so it ends with the
            // fragment's view rather than with the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }
    }

    override fun showRatingPrompt() {
        KycNavigator.openKyc(requireContext())
    }

    override fun setBottomNavVisible(state: Boolean) {
        // The fragment does not touch the bottom bar itself; any EventBus subscriber for this
        // event type does.
        EventBus.getDefault().post(MessageEvent(ApiEventType.EventToggleBottomNav.value, state))
    }

    override fun openAccountDetails() {
        NewAccountActivity.Companion.launchDetails(requireContext())
    }

    override fun openNewAccount() {
        val context = requireContext()
        // The bundle is empty, so the activity starts without extras.
        val bundle = Bundle()
        val intent = Intent(context, NewAccountActivity::class.java)
        intent.putExtras(bundle)
        context.startActivity(intent)
        // Raw enter/exit animation resource ids
        activity?.overridePendingTransition(2130772030, 2130772031)
    }

    override fun openPricing() {
        // Skips the launch when the fragment has no context, for example when detached.
        context?.let { ctx: Context ->
            WebViewForLinksActivity.Launcher.start(
                ctx,
                "https://exchange.example/features/pricing",
                ""
            )
        }
    }

    override fun openAboutUs() {
        val i = Intent(context, AboutUsActivity::class.java)
        i.apply {
            startActivity(this)
        }
    }

    override fun openBankWebView() {
        // Both checks must pass; otherwise the call returns without any feedback.
        if (Utils.hasSessionCredentials() && Ralrevik.getInstance()
                .appComponent
                .isBankEnabled()
        ) {
            BankWebViewActivity.Launcher.start(
                context
            )
        }
    }

    override fun openSupport() {
        startActivity(Intent(context, SupportCenterActivity::class.java))
    }

    override fun openStoreListing() {
        Navigator.openStoreListing(context)
    }

    override fun openFiatPayment() {
        FiatPaymentActivity.launch(1, context)
    }

    override fun openShare() {
        Navigator.share(context)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from one of the launched activities reloads the
        // config.
        viewModel.updateConfig()
    }

    companion object {

        // Read and cleared each time the content view is created
        @JvmField
        var defaultDeepLinkOpenedValue: Boolean = false
    }
}
