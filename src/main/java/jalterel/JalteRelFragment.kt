/*
 * Hosts the trade screens in a Compose view and sends their outside destinations to screens this
 * host already opens. createContentView reads the pair, buy/sell side and deeplink from the
 * fragment arguments and keeps one TradeNavigator for the navigation controller. Two launched
 * effects then either open a trade for the given pair and side or hand a checked deeplink path to
 * that navigator. Configuration comes from the activity-shared view model, which is refreshed
 * before the content is set and then collected as state.
 */
package jalterel

import android.net.Uri
import android.view.LayoutInflater
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.core.os.bundleOf
import androidx.navigation.compose.rememberNavController
import co.touchlab.kermit.Logger
import app.jalterel.nav.NavCallback
import app.jalterel.nav.TradeNavigator
import app.jalterel.screen.JalteRelScreen
import app.setup.AnalyticsPublisher
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import jalteRel.OrderSide
import ralrevik.application.ui.compose.BaseComposeFragment
import ui2.MainNavigation
import ui2.OrderType

class JalteRelFragment : BaseComposeFragment(), MainNavigation {

    // The trade screens' destinations outside their graph go to what this host already opens.
    override fun navigateToMyAccount() = openAccountDetails()
    override fun navigateToBank() = openBankWebView()
    override fun navigateToDeposit() = openFiatPayment()
    override fun navigateToKyc() = showRatingPrompt()
    override fun navigateToLogin() = openNewAccount()
    override fun navigateToRaiseTicket() = openSupport()
    override fun navigateToRegistration() = openNewAccount()
    override fun navigateToVerifyEmail() = openUpdateEmail()
    override fun navigateToViewDetails() = openAccountDetails()
    override fun navigateToOrderHistory(tabType: OrderType, pair: String) = openOrderHistory(tabType, pair)
    override fun navigateToCryptoHistory(tradeCurrency: String) = openCryptoHistory(tradeCurrency)
    override fun navigateToSendReceive(screenType: Int, tradeCurrency: String) = openWallet(screenType, tradeCurrency)

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and its
     * config state.
     */
    private val viewModel: JalteRelViewModel by activityViewModel()

    /**
     * Resolved from Koin on first use, not when the fragment is built.
     */
    private val analyticsPublisher by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<AnalyticsPublisher>()
    }

    override fun createContentView(inflater: LayoutInflater): ComposeView {
        // Called before composing, so configState can carry fresh values when it is first
        // collected.
        viewModel.updateConfig()
        val deeplink = arguments?.getString("deeplink")
        val navToBuySell = arguments?.getString("navToBuySell")
        val pair = arguments?.getString("pair")
        val buySellType = arguments?.getString("buySellType")

        Logger.d("Deeplink: $deeplink")

        val view = ComposeView(requireContext())
        view.setContent {

            val config by viewModel.configState.collectAsState()
            val navController = rememberNavController()
            val context = LocalContext.current
            // Rebuilt only when one of its keys changes, so recompositions reuse one navigator
            // bound to this fragment and navController.
            val tradeHandler = remember(analyticsPublisher, this, navController, context){
                TradeNavigator(analyticsPublisher, this, navController, context)
            }

            // Runs on first composition. The block reads buySellType and pair, not its key.
            // Example: side "Buy" with pair "btc-inr" opens BTC-INR as BUY. Any side other than
            // "buy" gives SELL, and a null pair becomes an empty string.
            LaunchedEffect(key1 = navToBuySell, block = {
                if (!buySellType.isNullOrEmpty()){
                    val side = buySellType.lowercase()

                    tradeHandler.navigateToTrade(
                        (pair ?: "").uppercase(),
                        if (side == "buy"){
                            OrderSide.BUY
                        } else {
                            OrderSide.SELL
                        }
                    )
                }
            })

            // A null deeplink does nothing here.
            LaunchedEffect(key1 = deeplink, block = {
                deeplink?.let {
                    it.launchJalteRelDeeplink(NavCallback(tradeHandler, 2))
                }
            })

            JalteRelScreen(
                viewModel, tradeHandler, analyticsPublisher, config
            )
        }
        return view
    }

    // Takes the part after "instanttrade" from the deeplink and passes it on when the link carries a valid "pair" query.
    private fun String.launchJalteRelDeeplink(onValid: (String) -> Unit) {
        Logger.d("QT Deeplink : $this")
        val path = Regex("instanttrade(.*)").find(this)?.groupValues?.get(1) ?: ""
        if (path.isBlank()) {
            Logger.d("QT Deeplink Invalid : $this")
        } else {
            try {
                // getQueryParameter throws on opaque URIs, and the catch below logs that instead
                // of crashing.
                val queryPair = Uri.parse(this).getQueryParameter("pair")
                if (queryPair != null) {
                    // "BTC-INR" splits into two parts and passes, while "BTCINR" gives one part
                    // and is logged. A link with no pair query is dropped without a log.
                    if (queryPair.split("-").size >= 2) {
                        if (!path.isBlank()) {
                            Logger.d("QT Deeplink Valid : $this")
                            onValid(path)
                        }
                    } else {
                        Logger.d("QT Deeplink Invalid Pair : $queryPair")
                    }
                }
            } catch (e: Exception) {
                Logger.e("QT Deeplink Error : $e")
            }
        }
    }

    companion object Factory {
        /**
         * Sets only pair and buySellType and leaves deeplink and navToBuySell null, so these
         * fragments take the trade route and skip the deeplink.
         */
        fun newInstance(
            pair: String,
            side: String
        ) = JalteRelFragment().apply {
            arguments = bundleOf(
                "pair" to pair,
                "buySellType" to side
            )
        }
    }
}
