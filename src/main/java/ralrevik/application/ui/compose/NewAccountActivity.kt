/*
 * Hosts the Compose account screen and carries out every action the screen requests. setupContent
 * prepares the activity, asks the view model to update its config, makes back finish the activity,
 * and passes the "Deeplink" extra to NewAccountScreenContent. The navigator object is the bridge
 * from the content to the rest of the app: most callbacks publish an analytics event and start
 * another activity, and a few finish this one. Fingerprint setup is started through
 * detailsLauncher, which forwards its result to ScrollChangeHandler. The companion builds the
 * intents that open this screen and pulls the path out of account deeplinks.
 */
package ralrevik.application.ui.compose

import app.account.viewmodel.NewAccountViewModel
import app.setup.AnalyticsPublisher
import android.content.Context
import android.content.Intent
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import app.dispatch3.ScrollChangeHandler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.crypto.AppUtils
import app.aboutus.LegalDocument
import menu.AccountNavigator
import navigation.Navigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.prefs.PreferenceStore
import androidx.core.view.WindowCompat
import profile.security.PinAction
import profile.security.SecurityAction
import session.StringUtils
import ui2.ActivityInitializer
import app.support.SupportAction
import app.ui.common2.KycNavigator
import ralrevik.application.R
import ralrevik.application.data.local.database.RoomDataBaseHelper
import ralrevik.application.data.managers.CountryManager
import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.data.models.RalreVikEvent
import ralrevik.application.data.remote.apimanager.ActionType
import ralrevik.application.data.remote.apimanager.ApiManager2
import ralrevik.application.data.remote.apimanager.AnalyticsProvider
import ralrevik.application.data.remote.apimanager.FingerprintStatus
import ralrevik.application.data.remote.apimanager.PinRequestType
import ralrevik.application.data.remote.apimanager.SupportType
import ralrevik.application.ui.activity.AccountBlockActivity
import ralrevik.application.ui.activity.ForgetPinHelperActivity
import ralrevik.application.ui.activity.SetUpFingerPrintActivity
import ralrevik.application.ui.confirmation.ConfirmationActivity
import ralrevik.application.ui.lend.LendActivity
import ralrevik.application.ui.main.MainActivity
import ralrevik.application.ui.main.ui.orders.OrderHistoryActivity
import ralrevik.application.ui.main.ui.wallet.WalletActivity
import ralrevik.application.ui.user.account.BraveRewardsActivity
import ralrevik.application.ui.user.password.PasswordActivity
import ralrevik.application.ui.webview.BankWebViewActivity
import ralrevik.application.ui.webview.FiatPaymentActivity
import ralrevik.application.ui.webview.FreshdeskActivity
import ralrevik.application.ui.webview.WebViewForLinksActivity
import ralrevik.application.utils.Utils

/**
 * Compose-based host for the New Account screen.
 */
class NewAccountActivity : BaseComposeActivity() {

    /**
     * Injected by Koin; it publishes the navigator's event names and is also handed to the screen
     * content.
     */
    private val analytics: AnalyticsPublisher by inject()

    private val viewModel: NewAccountViewModel by viewModel()

    /**
     * Public accessor for the Koin view model; this activity's own setup and biometric handling go
     * through it as well.
     */
    fun getAccountViewModel(): NewAccountViewModel = viewModel

    override fun setupContent() {
        ActivityInitializer.initialize(this)
        getAccountViewModel().updateConfig()

        // This callback takes over the back press and finishes the activity; navigateBack
        // dispatches to it, so both paths end the same way.
        onBackPressedDispatcher.addCallback {
            finish()
        }
        val deeplink = intent?.extras?.getString("Deeplink")
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {
            NewAccountScreenContent(this, analytics, deeplink)()
        }
    }

    /**
     * Registered in a property initializer, so it exists before the activity starts, as
     * registerForActivityResult requires.
     */
    private val detailsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Each result from the fingerprint setup screen gets a new ScrollChangeHandler,
            // created with this activity and 0.
            ScrollChangeHandler(this, 0).onActivityResult(it)
        }

    val navigator: AccountNavigator = object : AccountNavigator {
        override fun openInstantTrade() {
            val intent = Intent(this@NewAccountActivity, MainActivity::class.java)
            // MainActivity reads this extra to choose which tab to open, here the instant trade
            // tab.
            intent.putExtra("intentMainActivitySelectTab", "mainActivityInstantTab")
            startActivity(intent)
        }

        override fun navigateBack() {
            onBackPressedDispatcher.onBackPressed()
        }

        override fun launchBankWebView() {
            analytics.publish("Bank")
            BankWebViewActivity.Launcher.start(this@NewAccountActivity)
        }

        override fun launchFiatPayment() {
            FiatPaymentActivity.launch(1, this@NewAccountActivity)
        }

        override fun launchLend() {
            startActivity(Intent(this@NewAccountActivity, LendActivity::class.java))
        }

        override fun launchKyc() {
            analytics.publish("KYC")
            KycNavigator.openKyc(this@NewAccountActivity)
        }

        override fun launchBraveRewards() {
            analytics.publish("Brave Wallet Tab")
            // Two separate event names go out for one tap, one for the tab and one for the menu
            // entry.
            analytics.publish("Brave Wallet_Menu")
            startActivity(Intent(this@NewAccountActivity, BraveRewardsActivity::class.java))
        }

        override fun launchOrderHistory() {
            startActivity(Intent(this@NewAccountActivity, OrderHistoryActivity::class.java))
        }

        override fun launchAppSettings() {
            Navigator.openAppSettings(this@NewAccountActivity)
        }

        override fun launchFeeTiers(isVip: Boolean) {
            // isVip chooses between the VIP fee tier page and the general pricing page; both open
            // in the same link web view.
            if (isVip) {
                WebViewForLinksActivity.Launcher.start(
                    this@NewAccountActivity,
                    screen = "https://exchange.example/in/fees/vip-fee-tiers/",
                    country = "",
                )
            } else {
                WebViewForLinksActivity.Launcher.start(
                    this@NewAccountActivity,
                    screen = "https://exchange.example/features/pricing",
                    country = "",
                )
            }
        }

        override fun launchSupport(topic: SupportAction) {
            // Each topic maps to an analytics event name and a SupportType; for example
            // RaiseTicket gives "support-create-ticket" and CreateTicket, whose value becomes the
            // "fromScreen" extra for FreshdeskActivity.
            val actionType: Pair<String, SupportType>? = when (topic) {
                SupportAction.Chat -> "support-chat-bot" to SupportType.Chat
                SupportAction.HelpCenter -> "support-help-center" to SupportType.Help
                SupportAction.RaiseTicket -> "support-create-ticket" to SupportType.CreateTicket
                SupportAction.MyTickets -> "support-view-my-tickets" to SupportType.MyTicket
            }
            actionType?.let { (event, type) ->
                AnalyticsManager.trackEventByName(event)
                val intent = Intent(this@NewAccountActivity, FreshdeskActivity::class.java).apply {
                    putExtra("fromScreen", type.value)
                }
                startActivity(intent)
            }
        }

        override fun launchLegalLink(topic: LegalDocument) {
            // The destructured pair gives the tracked event name and a localized title taken from
            // string resources.
            val (event, title) = when (topic) {
                LegalDocument.Policy ->
                    "about-us-privacy-policy" to getString(R.string.tlkcardview_title_privacy)
                LegalDocument.Terms ->
                    "about-us-term-of-use" to getString(R.string.tlkcardview_title_terms)
            }
            AnalyticsManager.trackEvent(event)
            val twoLetterIsoCode =
                CountryManager.getInstance().getConfigHolder()!!.getCountryCode()
            WebViewForLinksActivity.Launcher.start(
                this@NewAccountActivity,
                title,
                twoLetterIsoCode,
            )
        }

        override fun openWallet(navId: Int) {
            WalletActivity.Navigator.openSendReceive(this@NewAccountActivity, navId, "")
        }

        override fun clearLocalData() {
            // Every row in the Room DAO is deleted before Navigator clears the rest of the local
            // data.
            RoomDataBaseHelper.getInstance(this@NewAccountActivity).getDao().deleteAll()

            Navigator.clearLocalData(this@NewAccountActivity)
        }

        override fun refreshAccount() {
            // A new CompositeDisposable is made on each refresh, and the four wallet, coin
            // setting, trade pair and instant trade pair requests all share it.
            val compositeDisposable = CompositeDisposable()
            ApiManager2.fetchWalletAddress(compositeDisposable, this@NewAccountActivity, null)
            ApiManager2.getCoinSetting(compositeDisposable, this@NewAccountActivity)
            ApiManager2.getTradePair(compositeDisposable, this@NewAccountActivity)
            ApiManager2.getInstantTradePair(compositeDisposable, this@NewAccountActivity)

            val params = HashMap<String, Any>()
            // The single parameter uses the screen name as both key and value, and it is sent with
            // the "my-account-tap-refresh" event to CleverTap.
            params["my-account-screen"] = "my-account-screen"
            AnalyticsManager.sendEvent(
                RalreVikEvent(
                    AnalyticsProvider.CleverTapAnalytics.value,
                    "my-account-tap-refresh",
                    params
                )
            )
        }

        override fun onSecurityAction(action: SecurityAction) {

            when (action) {

                SecurityAction.ChangePin -> {
                    // While the stored "IsAccountBlock" flag is true, a PIN change is refused and
                    // the block screen opens with the stored reason instead.
                    if (PreferenceStore.getBoolean("IsAccountBlock")) {
                        Navigator.openAccountBlock(
                            this@NewAccountActivity,
                            PreferenceStore.getString("prefblockreason")
                        )
                    } else {
                        // The global flag is set before PasswordActivity starts, so that screen
                        // can tell this is a PIN change and not a verification.
                        StringUtils.isChangingPin = true
                        AnalyticsManager.sendEvent(
                            RalreVikEvent(
                                AnalyticsProvider.CleverTapAnalytics.value,
                                "change-pin"
                            )
                        )

                        startActivity(
                            Intent(
                                this@NewAccountActivity,
                                PasswordActivity::class.java
                            ).apply {
                                // The value is the string "true", not a boolean extra.
                                putExtra("FromVerification", "true")
                                putExtra(
                                    "fromScreen",
                                    PinRequestType.ChangePinRequest.value
                                )
                            }
                        )
                    }
                }

                // Deactivate and ExportData open the same ConfirmationActivity; only the "type"
                // extra tells it which action to confirm.
                SecurityAction.Deactivate -> {
                    startActivity(
                        Intent(this@NewAccountActivity, ConfirmationActivity::class.java).apply {
                            putExtra("type", ActionType.DeactivateAccount.value)
                        }
                    )
                }

                SecurityAction.ExportData -> {
                    startActivity(
                        Intent(this@NewAccountActivity, ConfirmationActivity::class.java).apply {
                            putExtra("type", ActionType.ExportData.value)
                        }
                    )
                }

                is SecurityAction.Biometric -> {
                    // Turning biometrics off writes the UserCancelled status to the
                    // "fingerprintpref" preference and refreshes the view model's fingerprint
                    // state at once. Turning it on opens the setup screen instead, and its result
                    // comes back through detailsLauncher.
                    if (!action.enable) {
                        PreferenceStore.putInt(
                            FingerprintStatus.UserCancelled.value,
                            "fingerprintpref"
                        )
                        getAccountViewModel().refreshFingerprintState()
                    } else {
                        val dlg = Intent(
                            this@NewAccountActivity,
                            SetUpFingerPrintActivity::class.java
                        )
                        detailsLauncher.launch(dlg)
                    }
                }

                is SecurityAction.PinVerification -> {
                    when (action.pinAction) {

                        // Reset and Clear finish this screen so that back does not return to it.
                        PinAction.Reset -> {
                            startActivity(Intent(this@NewAccountActivity, AccountBlockActivity::class.java))
                            finish()
                        }

                        PinAction.Clear -> {
                            startActivity(Intent(this@NewAccountActivity, ForgetPinHelperActivity::class.java))
                            finish()
                        }
                        PinAction.Submit -> {
                            // The count is stored as a string, one higher than the current value;
                            // for example 2 attempts become "3".
                            PreferenceStore.putString("prefPasswordAttemptCount", (AppUtils.getPasswordAttemptCount() + 1).toString())
                        }
                        PinAction.Forgot -> {
                            // A forgotten PIN sets the attempt count back to its starting value
                            // through AppUtils.
                            AppUtils.resetPasswordAttemptCount()
                        }
                    }
                }

            }
        }

        override fun logout() {
            // finish() runs after Navigator.logout, so this screen does not stay on the back
            // stack.
            Navigator.logout(this@NewAccountActivity)
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        Utils.savePinLastPaused()
    }

    override fun onResume() {
        super.onResume()
        Utils.savePinLastResumed()
    }

    companion object {

        /** Opens the account screen at its default start route. */
        fun start(context: Context) {
            context.startActivity(Intent(context, NewAccountActivity::class.java))
        }

        /**
         * Adds an isDetails extra set to true to the intent that opens this activity.
         */
        fun launchDetails(context: Context) {
            val intent = Intent(context, NewAccountActivity::class.java).apply {
                putExtra("isDetails", true)
            }
            context.startActivity(intent)
        }

        fun extractAccountPath(activity: NewAccountActivity, deeplink: String): String? {
            return Regex("""v\.exchange\.example/aa/(.*)""").find(deeplink)?.groupValues?.get(1)
        }
    }
}
