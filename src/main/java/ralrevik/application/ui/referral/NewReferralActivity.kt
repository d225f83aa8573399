/*
 * Shows the user's referral summary and offers ways to copy or share the referral link.
 * onPostCreate sets up the toolbar, marks whether referral is enabled from the user's verification
 * state, asks the presenter to fetch usage and wires click listeners. The presenter answers
 * through onReferralUsageReceived, which fills the bound views and keeps the description for share
 * texts. onClick sends the link shown in valueText, prefixed by that description, to the
 * clipboard, a specific messaging app, the system chooser or the Facebook helper in the companion.
 * When the credited amount equals the yearly budget, a share sheet opens with that amount.
 */
package ralrevik.application.ui.referral

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import app.currency.AppCurrency
import app.databinding.SummaryBinding
import logging.Logger
import app.prefs.PreferenceStore
import app.ui.ErrorSnackbar
import app.ui.base.BaseActivity2
import app.ui.base.BaseViewModel
import app.ui.clicklisteners.SwitchClickListener
import app.auth.CodingUtils
import referral.ReferralShareSheet
import referral.ReferralUsagePresenter
import referral.ReferralUsageView
import ralrevik.application.R
import ralrevik.application.Ralrevik
import ralrevik.application.data.managers.CountryManager
import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.data.models.RalreVikEvent
import ralrevik.application.data.models.referral.ReferralUsage
import ralrevik.application.data.remote.apimanager.AnalyticsProvider
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse
import ralrevik.application.utils.Utils
import ralrevik.application.utils.showSnackbar

class NewReferralActivity : BaseActivity2<SummaryBinding, ReferralUsagePresenter>(), View.OnClickListener , ReferralUsageView {
    /**
     * Filled from each usage response and placed before the link in every share text; it stays
     * null until the first response arrives.
     */
    private var description: String? = null
    /**
     * Created lazily by the activity's ViewModelProvider on first access, which happens in
     * createViewModel.
     */
    private val viewModel: ReferralUsagePresenter by viewModels()
    companion object {
        const val initialValue = 0

        @JvmStatic
        fun shareViaFacebook(activity: Activity, url: String) {
            val contentUri = Uri.parse(url)
            var facebookAppFound = false
            var shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, url)
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
            val pm = activity.packageManager
            // Lists every activity that accepts a plain-text ACTION_SEND, so an installed Facebook
            // app can be picked out.
            val matches = pm.queryIntentActivities(shareIntent, 0)
            for (info in matches) {
                // Only the first match whose package starts with the main or lite Facebook app
                // name is used, and the loop stops there.
                if (info.activityInfo.packageName.startsWith("com.facebook.katana", false) || info.activityInfo.packageName.startsWith("com.facebook.lite", false)) {
                    val activityInfo = info.activityInfo
                    val componentName =
                        ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name)
                    shareIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                    // An explicit component sends the share straight to that app and skips the
                    // chooser.
                    shareIntent.component = componentName
                    facebookAppFound = true
                    break
                }
            }
            // Fall back to the web sharer when no Facebook app can handle the share
            if (!facebookAppFound) {
                // The shared URL is appended to the sharer address as its u parameter.
                val sharerUrl = "https://www.facebook.com/sharer/sharer.php?u=" + url
                shareIntent = Intent(Intent.ACTION_VIEW, Uri.parse(sharerUrl))
            }
            activity.startActivity(shareIntent)
        }
    }

    override fun getLayoutId(): Int = R.layout.summary

    override fun createViewModel(): ReferralUsagePresenter {
        // Touching viewModel here is what creates it; the navigator makes this activity the target
        // of the presenter's callbacks.
        viewModel.setNavigator(this)
        return viewModel
    }

    @SuppressLint("SetTextI18n")
    override fun onReferralUsageReceived(resposne: NewApiServerResponse<ReferralUsage>) {
        binding?.titleText?.text = resposne.data.referralCode
        binding?.valueText?.text = resposne.data.referralLink
        binding?.subtitleText?.text = resposne.data.description
        binding?.totalText?.text = resposne.data.cnt.toString()
        binding?.labelText?.text = resposne.data.amountCredit.toString()
        // The fee line below uses AppCurrency's symbol instead, joined to the yearly budget with a
        // space inside the referral_using_valued string.
        binding?.secondaryText?.text = CountryManager.getInstance().currencySymbol
        binding?.feeText?.text =
            resources.getString(R.string.referral_using_valued, AppCurrency.getSymbol() + " " + resposne.data.yearlyBudget)
        description = resposne.data.description
        // Stores the referral code, not the link, under the key invitelink.
        PreferenceStore.putString("invitelink", resposne.data.referralCode)
        // Only an exact match opens the sheet, not a credit above the budget; it opens again on
        // every matching response.
        if (resposne.data.amountCredit == resposne.data.yearlyBudget) {
            // toPlainString avoids exponent notation, so a value such as 1E+3 is passed as 1000.
            val amount = resposne.data.amountCredit.toPlainString()
            val fragmentbuilder = ReferralShareSheet()
            val bundle = Bundle()
            bundle.putString("amount", amount)
            fragmentbuilder.arguments = bundle
            fragmentbuilder.show(supportFragmentManager, "NewReferralActivity")
        }
    }

    override fun onClick(v: View) {
        // Runs for every click, before the id is checked.
        CodingUtils.hideKeyboard(this)
        when (v.id) {
            // Copies only when the link text is non-empty; otherwise it reports a copy failure.
            R.id.clipboardImage -> if (!TextUtils.isEmpty(binding?.valueText?.text)) {
                val valueText = binding?.valueText?.text
                val clipboardManager: ClipboardManager =
                    getSystemService(android.content.Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("text", valueText)
                clipboardManager.setPrimaryClip(clip)
                showSnackbar(this, "Link copied", null, ErrorSnackbar.ErrorLevel.INFO)
            } else {
                Utils.showErrorSnackbar(this, "Copy failed.")
            }
            R.id.whatsappIcon -> try {
                val packageManager = this.packageManager
                var isWhatsappInstalled = false
                try {
                    // A NameNotFoundException means the package is absent and leaves the flag
                    // false.
                    packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
                    isWhatsappInstalled = true
                } catch (e: PackageManager.NameNotFoundException) {
                }
                if (isWhatsappInstalled) {
                    val sendIntent = Intent()
                    sendIntent.action = Intent.ACTION_SEND
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "$description ${binding?.valueText?.text}")
                    sendIntent.type = "text/plain"
                    sendIntent.setPackage("com.whatsapp")
                    startActivity(sendIntent)
                } else {
                    Utils.showErrorSnackbar(this, "You need to install this app to share your Coinvault Referral Code.")
                }
            } catch (e: ActivityNotFoundException) {
                Utils.showErrorSnackbar(this, "You need to install this app to share your Coinvault Referral Code.")
            }
            R.id.facebookIcon -> try {
                // Any failure, including a missing handler for the intent, is only logged, so the
                // user sees no message.
                shareViaFacebook(this, binding?.valueText?.text.toString())
            } catch (e: Exception) {
                Logger.logError("NewReferralActivity", "shareViaFacebook")
            }
            R.id.telegramIcon -> {
                val packageManager = this.packageManager
                var isTelegrameInstalled = false
                try {
                    packageManager.getPackageInfo("org.telegram.messenger", PackageManager.GET_ACTIVITIES)
                    isTelegrameInstalled = true
                } catch (e: PackageManager.NameNotFoundException) {
                }
                if (isTelegrameInstalled) {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    shareIntent.setPackage("org.telegram.messenger")
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "$description ${binding?.valueText?.text}")
                    // The package is fixed, so the chooser lists only Telegram's matching targets.
                    startActivity(Intent.createChooser(shareIntent, "Share with"))
                } else {
                    Utils.showErrorSnackbar(this, "You need to install this app to share your Coinvault Referral Code.")
                }
            }
            R.id.shareIcon -> {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_SUBJECT, "Coinvault Referral Code")
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    "$description ${binding?.valueText?.text}"
                )
                // The subject reaches targets that read EXTRA_SUBJECT; the text is the same
                // description plus link as in the other shares.
                startActivity(Intent.createChooser(intent, "Referral Benefits"))
            }
            R.id.clickAction -> startActivity(Intent(this, ReferralHistoryActivity::class.java))
            // Opens the referral web page in whatever app handles ACTION_VIEW for that address.
            R.id.statusText ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://coinvault.example/in/referral/")))
            else -> {
            }
        }
    }

    override fun setupViews() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            AnalyticsManager.sendEvent(
                RalreVikEvent(
                    AnalyticsProvider.CleverTapAnalytics.value,
                    "refer-back"
                )
            )
            onBackPressed()
        }
        // Returns the superclass result even after handling home, so the event is sent and back
        // runs before the default handling.
        return super.onOptionsItemSelected(item)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The toolbar has to be the action bar before the title and home-button calls below have
        // any effect.
        setSupportActionBar(binding?.toolbar)
        if (supportActionBar != null) {
            supportActionBar?.setTitle(R.string.invite_and_earn)
        }
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        if (supportActionBar != null) {
            supportActionBar?.setDisplayShowHomeEnabled(true)
        }
        try {
            // Both calls share one try block; if the verification check throws, the fetch is
            // skipped and the exception is only logged.
            viewModel.isReferralEnabled.set(Ralrevik.getInstance().appComponent.isUserVerified())
            viewModel.fetchReferralUsage()
        } catch (e: Exception) {
            Logger.logException(e, "NewReferralActivity", "getAccountDetailsApiCall")
        }
        // Each listener routes to onClick, which matches on view id; ids without a branch fall to
        // the empty else.
        binding?.closeIcon?.setOnClickListener(this)
        binding?.clipboardImage?.setOnClickListener(this)
        binding?.footerCard?.setOnClickListener(this)
        binding?.cardContainer?.setOnClickListener(this)
        binding?.leftCard?.setOnClickListener(this)
        binding?.statusText?.setOnClickListener(this)
        binding?.detailText?.setOnClickListener(this)
        // Unverified users see the banner and a shifted guideline
        if (!Ralrevik.getInstance().appComponent.isUserVerified()) {
            binding?.summaryInclude?.rootView?.visibility = View.VISIBLE
            val param =
                binding?.guideline?.layoutParams as ConstraintLayout.LayoutParams
            // The guideline is placed at 22% of the parent's extent while the banner is visible.
            param.guidePercent = 0.22f
            binding?.guideline?.layoutParams = param
        }

        binding?.summaryInclude?.rootView?.setOnClickListener(SwitchClickListener(this, 19))
    }
}
