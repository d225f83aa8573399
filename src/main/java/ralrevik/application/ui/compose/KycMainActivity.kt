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
import app.mvp.presenters.AccountViewModel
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
    private val analyticsManager: AnalyticsPublisher by inject()
    private val accountViewModel: AccountViewModel by viewModel()

    val navigator: KycFlowNavigator = object : KycFlowNavigator {
        override fun navigateToMain() {
            val intent = Intent(this@KycMainActivity, MainActivity::class.java)
            intent.flags =
                (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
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
        // A missing extra reads as 0, which maps to PriorityNone and so to HomeRoute.
        val status = intent?.extras?.getInt("status") ?: 0

        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Checks run in order: the details flag wins over a completed KYC, which in turn wins over
        // the status priority.
        val startRoute: KycRoute = when {
            // A null intent or an absent extra counts as false.
            intent?.getBooleanExtra("isDetails", false).orFalse() -> KycRoute.KycDocumentDetail
            accountViewModel.state.isKycCompleted -> KycRoute.Verification
            else -> {
                when (
                    when (status) {
                        1 -> PriorityLevel.PriorityLow
                        2 -> PriorityLevel.PriorityMedium
                        3 -> PriorityLevel.PriorityHigh
                        else -> PriorityLevel.PriorityNone
                    }
                ) {
                    // Status 1 or 2 opens KycDetailsRoute. Status 3 and any unknown value both
                    // fall back to HomeRoute.
                    PriorityLevel.PriorityMedium, PriorityLevel.PriorityLow ->
                        KycRoute.KycDetails
                    else -> KycRoute.Home
                }
            }
        }

        setContent {
            KycMainContent(
                analyticsPublisher = analyticsManager,
                accountViewModel = accountViewModel,
                deeplink = deeplink,
                startRoute = startRoute,
                navigator = navigator,
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Paired with Utils.savePinLastResumed in onResume, so keep both hooks together.
        Utils.savePinLastPaused()
    }

    override fun onResume() {
        super.onResume()
        Utils.savePinLastResumed()
    }
}
