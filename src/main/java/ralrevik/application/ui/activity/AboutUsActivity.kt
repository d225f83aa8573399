package ralrevik.application.ui.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import app.databinding.BaseOrderDetailsBinding
import app.logging.Logger
import app.ui.base.BaseActivity
import listeners.ButtonClickListener

import java.util.Calendar

import ralrevik.application.R
import ralrevik.application.Ralrevik
import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.data.managers.CountryManager
import ralrevik.application.ui.webview.WebViewForLinksActivity
import ralrevik.application.utils.AppVersion

class AboutUsActivity : BaseActivity(), View.OnClickListener, ButtonClickListener {

    @JvmField
    var binding: BaseOrderDetailsBinding? = null
    /**
     * Both stay empty unless the country configuration and its details are loaded when
     * setupVersionAndLinks runs.
     */
    @JvmField
    var companyName = ""
    @JvmField
    var companyUrl = ""

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any exception during binding or setup is logged and swallowed, so the screen stays open
        // with whatever was set before the failure.
        try {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_aboutus) as BaseOrderDetailsBinding
            initViews()
            setupVersionAndLinks()
        } catch (abe: Exception) {
            Logger.error("AboutUsActivity", "onCreate")
        }
    }

    fun setupVersionAndLinks() {
        // The version name is looked up for the app's own package name.
        binding?.versionText?.text = String.format("Version %s", AppVersion.getVersionName(Ralrevik.getInstance().packageName))
        // Outside the production build the version code is appended
        if (!"production".equals("production", ignoreCase = true)) {
            binding?.versionText?.text = String.format("Version %s", AppVersion.getVersionName(Ralrevik.getInstance().packageName)) + " (455)"
        }

        val str = StringBuilder()
        val year = Calendar.getInstance()[Calendar.YEAR]
        str.append(this.getString(R.string.copyright_year_text))
        str.append(" ").append(year).append(" ")
        // Without config details the name is skipped and the URL stays empty, so the line ends
        // with " | ".
        if (CountryManager.getInstance().configHolder != null && CountryManager.getInstance().configHolder!!.details != null) {
            companyName = CountryManager.getInstance().configHolder!!.details.companyName
            companyUrl = CountryManager.getInstance().configHolder!!.details.companyUrl
            str.append(companyName)
        }
        str.append(" | ").append(companyUrl)

        val boldSpan = StyleSpan(Typeface.BOLD)
        val sp = SpannableString(str)
        // The bold style covers only the first character of the line.
        sp.setSpan(boldSpan, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                if (!TextUtils.isEmpty(companyUrl) && companyUrl.startsWith("http")) {
                    openUrl(companyUrl)
                } else {
                    openUrl("http://$companyUrl")
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = ContextCompat.getColor(this@AboutUsActivity, R.color.standard_blue)
            }
        }
        try {
            // The span covers the first occurrence of companyUrl in the line. With an empty URL
            // the range is zero length, which Android rejects for exclusive spans, and the catch
            // keeps the plain text shown.
            sp.setSpan(clickableSpan, str.indexOf(companyUrl), str.indexOf(companyUrl) + companyUrl.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // LinkMovementMethod is what routes taps to the clickable span. The transparent highlight
        // hides the press tint.
        binding?.linkText?.movementMethod = LinkMovementMethod.getInstance()
        binding?.linkText?.highlightColor = Color.TRANSPARENT
        binding?.linkText?.text = sp
    }

    /**
     * Parses the string and starts a view intent. If no app handles the intent, startActivity
     * throws ActivityNotFoundException.
     */
    fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    fun initViews() {
        binding?.rowOne?.setOnClickListener(this)
        binding?.rowTwo?.setOnClickListener(this)
        binding?.rowThree?.setOnClickListener(this)
        binding?.rowFour?.setOnClickListener(this)
        binding?.rowFive?.setOnClickListener(this)
        binding?.rowSix?.setOnClickListener(this)
        binding?.rowSeven?.setOnClickListener(this)
        binding?.rowEight?.setOnClickListener(this)
        binding?.rowNine?.setOnClickListener(this)

        // The toolbar hides rowFive and shows rowFour. This activity is bound as the toolbar's
        // viewModel.
        binding?.toolbar?.let {
            it.rowFive.visibility = View.GONE
            it.rowFour.visibility = View.VISIBLE
            val title = getString(R.string.str_about_us)
            it.titleText.text = title
            it.viewModel = this
        }

    }

    override fun onButtonClick(view: View?) {
        // Only the back button id is handled. The view must be non-null, because the !! throws
        // otherwise.
        if (view!!.id == R.id.backButton) {
            onBackPressed()
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Each link branch records its analytics event before launching, so the event is
            // logged even if the launch fails.
            R.id.telegramText -> {
                AnalyticsManager.trackEvent("about-us-telegram")
                openUrl("https://t.me/exampleexchangeofficial")
            }

            R.id.youtubeText -> {
                AnalyticsManager.trackEvent("about-us-youtube")
                openUrl("https://www.youtube.com/exampleexchange")
            }

            R.id.instaText -> {
                AnalyticsManager.trackEvent("about-us-instagram")
                openUrl("https://www.instagram.com/exampleexchangeofficial/")
            }

            R.id.blogText -> {
                AnalyticsManager.trackEvent("about-us-blog")
                openUrl("https://blog.exchange.example/")
            }

            R.id.twitterText -> {
                AnalyticsManager.trackEvent("about-us-twitter")
                openUrl("https://twitter.com/exampleexchange")
            }

            R.id.linkedInText -> {
                AnalyticsManager.trackEvent("about-us-linkedin")
                openUrl("https://www.linkedin.com/company/exampleexchange/")
            }

            R.id.trmsOfUse -> {
                AnalyticsManager.trackEvent("about-us-term-of-use")
                // Terms and privacy open WebViewForLinksActivity with the string resource as
                // intentData and the two-letter country code. Both require the country config to
                // be loaded, because the !! throws otherwise.
                val localTermsOfUse = this.getString(R.string.local_terms_of_use)
                val countryCode = CountryManager.getInstance().configHolder!!.details.twoLetterIsoCode
                val intent = Intent(this, WebViewForLinksActivity::class.java)
                intent.putExtra("intentData", localTermsOfUse)
                intent.putExtra("Country", countryCode)
                startActivity(intent)
            }

            R.id.privacyPolicy -> {
                AnalyticsManager.trackEvent("about-us-privacy-policy")
                val privacyPolicy = this.getString(R.string.privacy_policy)
                val countryCode = CountryManager.getInstance().configHolder!!.details.twoLetterIsoCode
                val intent = Intent(this, WebViewForLinksActivity::class.java)
                intent.putExtra("intentData", privacyPolicy)
                intent.putExtra("Country", countryCode)
                startActivity(intent)
            }
            R.id.facebookText -> {

                AnalyticsManager.trackEvent("about-us-facebook")

                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse("https://www.facebook.com/exampleexchange/")
                    // Looks up activities that resolve the link by default, and any launch failure
                    // in this branch is logged instead of thrown.
                    val versions = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)

                    if (versions.size == 0) {
                        intent.data = Uri.parse("https://www.facebook.com/exampleexchange/")
                    }
                    startActivity(intent)

                } catch (e: Exception) {
                    Logger.error("AboutUsActivity", "launchFacebook")
                }
            }
        }
    }
}
