/*
 * Chooses the first KYC screen from the launching intent and the cached KYC state, then passes it
 * with any deeplink to the Compose content. The start route is fixed once in setupContent, and
 * handleDeeplink later turns a deeplink into a route through extractKycPath. The navigator object
 * gives the content its exits, and each exit finishes this activity.
 */
package ralrevik.application.ui.compose

import app.setup.AnalyticsPublisher
import android.content.Intent
import androidx.activity.compose.setContent
import app.core.orFalse
import app.kyc.navigation.KycFlowNavigator
import app.kyc.navigation.KycRoute
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.kyc.module.PriorityLevel
import profile.home.AccountViewModel
import app.kyc.navigation.KycNavigator
import androidx.core.view.WindowCompat
import ralrevik.application.ui.main.MainActivity
import ralrevik.application.ui.support.SupportCenterActivity
import ralrevik.application.ui.webview.BankWebViewActivity
import ralrevik.application.utils.Utils

/**
 * Compose shell for the KYC module.
 */
class KycMainActivity : BaseComposeActivity() {

    companion object {
        fun extractKycPath(activity: KycMainActivity, deeplink: String): String? {
            return Regex("kyc/(.*)").find(deeplink)?.groupValues?.get(1)
        }
    }
    val analyticsManager: AnalyticsPublisher by inject()
    private val accountViewModel: AccountViewModel by viewModel()
    // The KYC info the home loaded; read before any view model here starts a new load of it.
    private val kycRepository: kyc.info.KycRepository by inject()

    val navigator: KycFlowNavigator = object : KycFlowNavigator {
        override fun navigateToMain() {
            val intent = Intent(this@KycMainActivity, MainActivity::class.java)
            // CLEAR_TASK together with NEW_TASK empties the current task so MainActivity becomes
            // its root, and finish() ends this activity as well.
            intent.flags =
                (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        }

        override fun closeScreen() {
            finish()
        }

        override fun openBankWebView() {
            BankWebViewActivity.Launcher.start(this@KycMainActivity)
            finish()
        }

        override fun openSupport() {
            val intent =
                Intent(this@KycMainActivity, SupportCenterActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    override fun setupContent() {
        val deeplink = intent?.extras?.getString("Deeplink")
        // A missing extra or a missing bundle both give 0, which falls through to PriorityNone and
        // the Home route.
        val status = intent?.extras?.getInt("status") ?: 0

        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Checked in order: the isDetails flag wins, then a cached status of PriorityLow, then the
        // status extra; for example status 2 maps to PriorityMedium and opens KycDetails, while
        // status 3 maps to PriorityHigh and opens Home.
        val startRoute: KycRoute = when {
            intent?.getBooleanExtra("isDetails", false).orFalse() -> KycRoute.KycDocumentDetail
            kycRepository.getSuccessState()?.kycInfo?.kycStatus is PriorityLevel.PriorityLow -> KycRoute.Verification
            else -> {
                when (
                    when (status) {
                        1 -> PriorityLevel.PriorityLow
                        2 -> PriorityLevel.PriorityMedium
                        3 -> PriorityLevel.PriorityHigh
                        else -> PriorityLevel.PriorityNone
                    }
                ) {
                    PriorityLevel.PriorityMedium, PriorityLevel.PriorityLow ->
                        KycRoute.KycDetails
                    else -> KycRoute.Home
                }
            }
        }

        setContent {
            KycMainContent(this, deeplink, startRoute)()
        }
    }

    /** Opens the KYC screen named by the deeplink's "kyc/<route>" path; an unknown route is ignored. */
    fun handleDeeplink(deeplink: String?, nav: KycNavigator) {
        val path = deeplink?.let { extractKycPath(this, it) } ?: return
        // navigate throws for a path that matches no route; runCatching drops that failure so the
        // current screen stays open.
        runCatching { nav.navController.navigate(path) }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Paired with the Utils.savePinLastResumed call in onResume, so both run on every pause
        // and resume of this screen.
        Utils.savePinLastPaused()
    }

    override fun onResume() {
        super.onResume()
        Utils.savePinLastResumed()
    }
}
