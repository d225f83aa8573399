/*
 * Puts Compose screens inside an activity and answers each DataManager navigation request by
 * starting the target activity with its extras. onCreate wires the stored theme mode into navState
 * and only then calls setupContent, so subclasses build their UI after the theme state is hooked
 * up. onPause and onResume store PIN timestamps through Utils. On resume, a due lock on an account
 * without the IsAccountBlock flag replaces the whole task with PinLockActivity.
 */
package ralrevik.application.ui.compose

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import app.datastore.PreferenceKey
import app.datastore.ZSettings
import app.logging.ErrorReporter
import navigation.Navigator
import app.prefs.PreferenceStore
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
import ralrevik.application.ui.activity.AboutUsActivity
import ralrevik.application.ui.activity.AccountBlockActivity
import ralrevik.application.ui.activity.ForgetPinHelperActivity
import ralrevik.application.ui.activity.PinLockActivity
import ralrevik.application.ui.main.ui.orders.OrderHistoryActivity
import ralrevik.application.ui.main.ui.wallet.WalletActivity
import ralrevik.application.ui.support.SupportCenterActivity
import ralrevik.application.ui.webview.BankWebViewActivity
import ralrevik.application.ui.webview.FiatPaymentActivity
import ralrevik.application.ui.webview.WebViewForLinksActivity
import ralrevik.application.utils.Utils

/**
 * Base host for Compose screens. Implements [DataManager] by
 * starting the matching activities, keeps [navState] in sync with
 * the stored theme mode and shows the PIN lock on resume when it
 * is due.
 */
abstract class BaseComposeActivity : ComponentActivity(), DataManager {

    /**
     * Resolved lazily through Koin, on its first access in onCreate.
     */
    private val settings by inject<ZSettings>()

    /**
     * Compose-observable theme state, updated from the stored
     * theme mode.
     */
    val navState = mutableStateOf<ThemeMode>(ThemeMode.LightMode)

    /**
     * Final, so every subclass gets the theme subscription, which lifecycleScope cancels when the
     * activity is destroyed.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keep the theme state in sync with the stored theme mode.
        settings.observeData<Int>(PreferenceKey.UiThemeModeKey)
            .flowOn(Dispatchers.IO)
            .map { mode -> ThemeMode.fromMode(mode) }
            .onEach { navState.value = it }
            .launchIn(lifecycleScope)
        // The theme flow is collected asynchronously, so navState can still hold LightMode when
        // the content is first composed.
        setupContent()
    }

    /**
     * Subclasses build their UI here once per onCreate; QtActivity, for example, calls setContent
     * here.
     */
    abstract fun setupContent()

    override fun onPause() {
        super.onPause()
        // Paired with savePinLastResumed in onResume; both record the timing that the PIN-lock
        // check reads through Utils.
        Utils.savePinLastPaused()
    }

    override fun onResume() {
        super.onResume()
        try {
            // Saved before the due check, so the resume is recorded even when the lock screen is
            // shown next.
            Utils.savePinLastResumed()
            val isPinLockDue = Utils.isPinLockDue()
            // A true IsAccountBlock flag suppresses the PIN lock even when one is due.
            val isAccountBlock = PreferenceStore.getBoolean("IsAccountBlock")
            if (isPinLockDue && !isAccountBlock) {
                startActivity(Intent(Ralrevik.instance, PinLockActivity::class.java).apply {
                    // Inside apply, intent and getIntent() both mean this activity's launch
                    // intent, so a pending intentData extra is carried over to PinLockActivity.
                    if (intent != null && getIntent().hasExtra("intentData")) {
                        putExtra("intentData", getIntent().getStringExtra("intentData"))
                    }
                })
                // Finishes this activity and the ones below it in the task, so Back can't return
                // to them from the lock screen.
                finishAffinity()
            }
        } catch (e: Exception) {
            // Any exception from the PIN checks is reported and swallowed, so the screen stays
            // open without a lock.
            ErrorReporter.report(e, "ComposeActivity", "onResume")
        }
    }

    final override fun openAccountDetails() {
        // The isDetails flag sets this entry apart from openNewAccount and openUpdateEmail, which
        // start the same activity.
        startActivity(Intent(this, NewAccountActivity::class.java).apply {
            putExtra("isDetails", true)
        })
    }

    final override fun openCryptoHistory(selectedPair: String) {
        val deeplink = "ralrevik://wallet/cryptoHistory?selectedPair=" + selectedPair
        val intent = Intent(this, WalletActivity::class.java)
        intent.putExtra("deeplink", deeplink)
        startActivity(intent)
    }

    final override fun setBottomNavVisible(visible: Boolean) {
        // No-op: activities have no bottom navigation.
    }

    final override fun openNewAccount() {
        // The bundle is empty, so this intent carries no extras, unlike the details and
        // update-email entries.
        val bundle = Bundle()
        val intent = Intent(this, NewAccountActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
        // Must follow startActivity to replace the default transition with these enter and exit
        // animations.
        overridePendingTransition(/* enterAnim = */ 2130772030, /* exitAnim = */ 2130772031)
    }

    final override fun openAccountBlocked() {
        startActivity(Intent(this, AccountBlockActivity::class.java))
        // Finishing after the start takes this screen off the back stack.
        finish()
    }

    final override fun openForgotPin() {
        startActivity(Intent(this, ForgetPinHelperActivity::class.java))
        // Finishing here keeps Back from returning to this screen after the PIN helper.
        finish()
    }

    final override fun openPricing() {
        val intent = Intent(this, WebViewForLinksActivity::class.java)
        intent.putExtra("intentData", "https://exchange.example/features/pricing")
        intent.putExtra("Country", "")
        startActivity(intent)
    }

    final override fun openFiatPayment() {
        FiatPaymentActivity.launch(1, this)
    }

    final override fun openOrderHistory(type: OrderType, pair: String) {
        // Only market orders send pairName, with dashes turned into slashes (BTC-USD becomes
        // BTC/USD). Other types start the history without the extra.
        if (type is OrderType.Market) {
            val intent = Intent(this, OrderHistoryActivity::class.java)
            intent.putExtra("pairName", pair.replace("-", "/"))
            startActivity(intent)
        } else {
            startActivity(Intent(this, OrderHistoryActivity::class.java))
        }
    }

    final override fun showRatingPrompt() {
        KycNavigator.openKyc(this)
    }

    final override fun openShare() {
        Navigator.share(this)
    }

    final override fun openAboutUs() {
        startActivity(Intent(this, AboutUsActivity::class.java))
    }

    final override fun openBankWebView() {
        // Silently does nothing unless session credentials exist and the feature check passes.
        if (Utils.hasSessionCredentials() && Ralrevik.instance.appComponent.isFeatureEnabled()) {
            startActivity(Intent(this, BankWebViewActivity::class.java))
        }
    }

    final override fun openSupport() {
        startActivity(Intent(this, SupportCenterActivity::class.java))
    }

    final override fun openUpdateEmail() {
        val intent = Intent(this, NewAccountActivity::class.java)
        intent.putExtra("isUpdateEmail", true)
        startActivity(intent)
    }

    final override fun openStoreListing() {
        Navigator.openStore(this)
    }

    final override fun openWallet(
        i: Int,
        selectedCoin: String,
    ) {
        // i is passed unchanged as the send/receive step.
        WalletActivity.Navigator.openSendReceive(this, i, selectedCoin)
    }
}
