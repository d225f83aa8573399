/*
 * Runs the mobile-number login screen: it validates the number, picks a country and OTP route,
 * then moves to OTP entry or PIN reset. onPostCreate attaches a VerifyMobilePresenter, wires the
 * click listeners, builds the terms text with link spans and asks the presenter to load countries.
 * The presenter's results come back through the VerifyMobileView callbacks, which share
 * selectedCountry, otpProvider, isSafeLinkFlow and intentData. A verify tap runs checkPhoneHash,
 * which either starts Firebase phone verification or the direct account request, or wipes local
 * data and registers the device. A successful account reply leads through goToNextScreen toward
 * the OTP screen.
 */
package ralrevik.application.ui.user.verifymobile

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import apicalls.GetAccount
import app.auth.CodingUtils
import app.ui.base.BaseActivity
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import session.StringUtils
import app.crypto.AppUtils
import app.databinding.FormFieldsBinding
import app.ui.dialog2.SimpleMessageDialog
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.ErrorReporter
import app.dispatch.LogMessageBuilder
import navigation.Navigator
import app.prefs.PreferenceStore
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import app.ui.DashedUnderlineSpan
import ui2.ActivityInitializer
import verifymobile.AccountCallback
import verifymobile.DialogCloseCallback
import verifymobile.MobileFocusListener
import verifymobile.PrivacyPolicySpan
import verifymobile.TermsCheckListener
import verifymobile.TermsOfUseSpan
import verifymobile.VerifyMobilePresenter
import verifymobile.VerifyMobileView
import ralrevik.application.R
import ralrevik.application.Ralrevik
import ralrevik.application.data.local.database.RoomDataBaseHelper
import ralrevik.application.data.local.database.model.Country
import ralrevik.application.data.managers.CountryManager
import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.data.models.ActivityDeepLinkURI
import ralrevik.application.data.models.RalreVikEvent
import ralrevik.application.data.remote.apimanager.AnalyticsProvider
import ralrevik.application.data.remote.apimanager.ApiResultCode
import ralrevik.application.data.remote.apimanager.OtpType
import ralrevik.application.data.remote.apimanager.PinRequestType
import ralrevik.application.data.remote.apimanager.ResidencyFilterType
import ralrevik.application.data.remote.apimanager.responses.ReturnAccount
import ralrevik.application.data.remote.apimanager.responses.ReturnVerifyCode
import ralrevik.application.ui.user.enterpin.EnterPinActivity
import ralrevik.application.ui.user.verifyotp.VerifyOTPActivity
import ralrevik.application.utils.HashUtils
import ralrevik.application.utils.Utils

open class VerifyMobileActivity : BaseActivity(), View.OnClickListener, VerifyMobileView {

    /**
     * Created on demand in onStart or onPostCreate. It is attached in onStart and detached in both
     * onStop and onDestroy.
     */
    var presenter: VerifyMobilePresenter<VerifyMobileActivity>? = null

    var binding: FormFieldsBinding? = null
    val tag = "VerifyMobileActivity"
    /**
     * Deep-link text from the "intentData" extra. hideLoading sets it, and showAccount reads it
     * again when the account is blocked.
     */
    var intentData: String? = ""
    var selectedCountry: Country? = null

    /**
     * hideLoading resets this to 3 and showResendCode lowers it. For example, three showResendCode
     * calls with no hideLoading in between give 2 and then 1, which reload twice, and then 0,
     * which stops reloading.
     */
    var retryCount = 3
    /**
     * Stays 0 until requestOtp stores a provider. showAccount can switch it to DefaultOTP, and
     * onFeaturesLoaded passes it on.
     */
    var otpProvider = 0
    /**
     * In this class these two are only read in onFeaturesLoaded, and they are forwarded only when
     * they are non-empty.
     */
    var firebaseSmsCode = ""
    var firebaseToken = ""
    var firebaseAuthId: String? = null
    var phoneAuthCallbacks: PhoneVerificationCallbacks? = null
    /**
     * Set in hideLoading when the deep link carries a reset-PIN code. It makes the screen use
     * requestOtp instead of Firebase verification.
     */
    var isSafeLinkFlow = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityInitializer.initialize(this)
        binding = DataBindingUtil.setContentView(this, R.layout.form_fields)
        if (intent.extras != null) {
            val myextras = intent.extras
            // getBooleanExtra defaults to false, so the dialog appears only when "isRegister" is
            // present and true.
            if (myextras!!.containsKey("isRegister") && intent.getBooleanExtra(
                    "isRegister",
                    false
                )
            ) {
                val dialog = SimpleMessageDialog(this)
                dialog.titleText = "Congratulations!"
                dialog.messageText = "Your registration is complete. Please continue to login"
                dialog.secondaryText = "Ok"
                dialog.listener = DialogCloseCallback(dialog)
                // The dialog cannot be cancelled, so it can only be closed through
                // DialogCloseCallback. show is skipped while the activity is finishing.
                dialog.setCancelable(false)
                if (!isFinishing) dialog.show()
                dialog.messageView?.gravity = Gravity.CENTER
            }
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        presenter!!.detachView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true for every item, so no menu selection reaches the superclass.
        if (item.itemId == android.R.id.home) onBackPressed()
        return true
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (presenter == null)
            presenter = VerifyMobilePresenter()
        // onStart runs before onPostCreate, so the presenter normally already exists here and this
        // attach repeats the one in onStart.
        presenter!!.attachView(this)
        binding!!.verifyButton.setOnClickListener(this)
        binding!!.countryNameView.setOnClickListener(this)
        binding!!.registerView.setOnClickListener(this)
        binding!!.termsCheckBox.setOnCheckedChangeListener(TermsCheckListener())
        val rawTitle = StringBuilder()
        rawTitle.append(getString(R.string.term_and_condition))
        val terms = getString(R.string.terms_of_use)
        val privacyPolicy = getString(R.string.privacy_policy)
        // The result reads "<term_and_condition> <terms> and <privacy_policy> ". Spans are placed
        // at the first indexOf match, so if a phrase also appears in the prefix, its span lands on
        // that earlier copy.
        rawTitle.append(" ").append(terms).append(" and ").append(privacyPolicy).append(" ")
        val title = SpannableString(rawTitle)
        val termsSpan = TermsOfUseSpan(this)
        val privacySpan = PrivacyPolicySpan(this)
        val underlineTerms = DashedUnderlineSpan(
            this,
            ContextCompat.getColor(this, R.color.link_statemnet_custom_color),
            terms
        )
        val underlinePolicy = DashedUnderlineSpan(
            this,
            ContextCompat.getColor(this, R.color.link_statemnet_custom_color),
            privacyPolicy
        )
        try {
            // Each phrase gets two spans: a dashed underline for drawing and a terms or privacy
            // span on the same range. If a phrase is not found, indexOf returns -1, setSpan
            // throws, and the catch only logs the error.
            title.setSpan(
                underlineTerms,
                rawTitle.indexOf(terms),
                rawTitle.indexOf(terms) + terms.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            title.setSpan(
                underlinePolicy,
                rawTitle.indexOf(privacyPolicy),
                rawTitle.indexOf(privacyPolicy) + privacyPolicy.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            title.setSpan(
                termsSpan,
                rawTitle.indexOf(terms),
                rawTitle.indexOf(terms) + terms.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            title.setSpan(
                privacySpan,
                rawTitle.indexOf(privacyPolicy),
                rawTitle.indexOf(privacyPolicy) + privacyPolicy.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (e: Exception) {
            ErrorReporter.logException(e, tag, "setListeners")
        }
        // LinkMovementMethod passes taps to clickable spans in the text. The transparent highlight
        // hides the colour flash when a link is pressed.
        binding!!.termsText.movementMethod = LinkMovementMethod.getInstance()
        binding!!.termsText.highlightColor = Color.TRANSPARENT
        binding!!.termsText.text = title

        // retryCount starts at 3, so the first creation always loads countries.
        if (retryCount > 0) {
            presenter!!.loadCountries()
        }

    }

    override fun onStart() {
        super.onStart()
        // Runs each time the screen becomes visible, so the presenter is attached again after
        // onStop detaches it.
        if (this.presenter == null) this.presenter = VerifyMobilePresenter()
        this.presenter!!.attachView(this)
    }

    protected override fun onRestart() {
        super.onRestart()
    }

    protected override fun onStop() {
        // Detaches before super.onStop so the presenter stops calling into a stopped view.
        this.presenter!!.detachView()
        super.onStop()
    }

    override fun onFeaturesLoaded() {
        // Starts OTP entry with the number, currency, provider, optional Firebase values, dial
        // code and three-letter code. The receiving screen has to use these exact key spellings.
        val intent = Intent(this, VerifyOTPActivity::class.java)
        intent.putExtra("MobileNumber", binding!!.phoneInput.text.toString().trim())
        intent.putExtra(
            "Currency",
            CountryManager.getInstance().getConfigHolder().currency
        )
        intent.putExtra("OtpProvider", otpProvider)
        if (!TextUtils.isEmpty(firebaseSmsCode)) intent.putExtra("firebaseSMSCode", firebaseSmsCode)
        if (!TextUtils.isEmpty(firebaseToken)) intent.putExtra("firebaseToken", firebaseToken)
        intent.putExtra("FirebaseAuthID", firebaseAuthId)
        intent.putExtra("ContryCode", binding!!.countryCodeView.text.toString())
        intent.putExtra(
            "ContryThreLaterISOCode",
            CountryManager.getInstance().getConfigHolder().threeLetterCode
        )
        intent.putExtra("fromScreen", PinRequestType.GetAccount.value)
        startActivity(intent)
        // Finishing means Back from the OTP screen does not return here.
        // overridePendingTransition(0, 0) turns off the switch animation.
        finish()
        overridePendingTransition(0, 0)
    }

    override fun hideLoading() {
        // Fills the form after loading finishes. A leftover number from "prefSessionExpireNo" is
        // put in the field, and the country name comes from the config holder when it has one,
        // otherwise from the stored session country or its default.
        retryCount = 3
        var selectedCountryName = PreferenceStore.getStringWithDefault(
            "prefSessionExpireCountry",
            "Malta"
        )
        if (!StringUtils.isEmpty(
                PreferenceStore.getStringWithDefault(
                    "prefSessionExpireNo",
                    ""
                )
            )
        ) {
            binding!!.phoneInput.setText(
                PreferenceStore.getStringWithDefault(
                    "prefSessionExpireNo",
                    ""
                )
            )
            // Places the cursor after the restored digits.
            binding!!.phoneInput.setSelection(binding!!.phoneInput.text!!.length)
        }
        if (intent != null && intent.hasExtra("intentData")) {
            intentData = intent.getStringExtra("intentData")
            val data = intentData
            // This treats the deep link as a safe link when it contains either reset-PIN code.
            if (!StringUtils.isEmpty(data) && (data!!.contains(
                    ActivityDeepLinkURI.ActivityTypeCode.ResetPin.toString()
                ) || data.contains(ActivityDeepLinkURI.ActivityTypeCode.ResetPinTest.toString()))
            ) {
                isSafeLinkFlow = true
                //send loginscreen launched via safe link
                val sendEvent = RalreVikEvent(
                    AnalyticsProvider.CleverTapAnalytics.value,
                    "login-screen-via-safe-link"
                )
                AnalyticsManager.sendEvent(sendEvent)

                binding!!.hintView.visibility = View.GONE
            }
        }
        binding!!.phoneInput.onFocusChangeListener = MobileFocusListener(this)
        if (null != CountryManager.getInstance().configHolder &&
            null != CountryManager.getInstance().configHolder!!.countryDetail &&
            !TextUtils.isEmpty(
                CountryManager.getInstance().configHolder!!.countryDetail.name
            )
        ) {
            selectedCountryName =
                CountryManager.getInstance().configHolder!!.countryDetail.name
        }
        // Without stored "prefCountryDetails" no country is matched, selectedCountry stays as it
        // was and nothing is displayed.
        if (!TextUtils.isEmpty(
                PreferenceStore.getString(
                    "prefCountryDetails"
                )
            )
        ) {
            val list =
                CountryManager.getCountryDetails()
            for (en in list!!.countryDetails) {
                // The match ignores case. If no entry matches, selectedCountry keeps its previous
                // value.
                if (selectedCountryName.equals(en.getmCountryName(), ignoreCase = true)) {
                    selectedCountry = en
                    break
                }
            }
            showCountryDetails()
            return
        }
    }

    fun showCountryDetails() {
        if (null != selectedCountry) {
            if (!TextUtils.isEmpty(selectedCountry!!.getmCountryName())) binding!!.countryNameView.text =
                selectedCountry!!.getmCountryName()
            // A code of 0 leaves the code view untouched. For example, an ISD code of "44" is
            // shown as "+44".
            val countryCode = selectedCountry!!.getmISDCode().toInt()
            if (countryCode != 0) binding!!.countryCodeView.text = "+" + selectedCountry!!.getmISDCode()
        }
    }

    override fun showLoading() {}

    override fun showResendCode() {
        // Decrements before the check, so the third call in a row brings the count to 0 and stops
        // reloading.
        retryCount--
        if (retryCount > 0) presenter!!.loadCountries()
    }

    override fun showVerifyCode(returnVerifyCode: ReturnVerifyCode) {
        try {
            // On success the three verification values are stored for the PIN screen, and
            // EnterPinActivity opens in ResetPin mode while this screen stays in the back stack.
            if (returnVerifyCode.returncode == ApiResultCode.Success.value) {

                PreferenceStore.putString(
                    "prefVerificationIntId",
                    returnVerifyCode.VerificationIntId
                )
                PreferenceStore.putString(
                    "prefVerificationId",
                    returnVerifyCode.VerificationRequestId
                )
                PreferenceStore.putString(
                    "prefVerificationCompleteToken",
                    returnVerifyCode.VerificationCompleteToken
                )
                val intent = Intent(this, EnterPinActivity::class.java)
                intent.putExtra("fromScreen", PinRequestType.ResetPin.value)
                intent.putExtra(
                    "ContryThreLaterISOCode",
                    selectedCountry!!.getmThreeLetterIsoCode()
                )
                startActivity(intent)
                overridePendingTransition(0, 0)
            } else {
                // Any other return code shows the server's error text.
                val errorMessage = returnVerifyCode.err
                Utils.showErrorSnackbar(this, errorMessage)
            }
        } catch (e: Exception) {
            ErrorReporter.logException(e, tag, "onVerifiedSecureCode")
        }
    }

    override fun showAccount(account: ReturnAccount?, saveDetails: Boolean) {
        if (account != null) {
            // Only when saveDetails is set, the number and country settings are stored. The
            // session-expiry number is cleared once it has been used.
            if (saveDetails) {
                val mobileNumber = binding!!.phoneInput.text.toString()
                if (!StringUtils.isEmpty(
                        PreferenceStore.getStringWithDefault("prefSessionExpireNo", "")
                    )
                ) {
                    PreferenceStore.putString("prefSessionExpireNo", "")
                }
                PreferenceStore.putString(
                    "prefCountryUnicode",
                    CountryManager.getInstance().currencySymbol
                )
                PreferenceStore.putString(
                    "prefCurrency",
                    CountryManager.getInstance().getConfigHolder().currency
                )
                PreferenceStore.putString(
                    "prefCountryThreeLaterCode",
                    CountryManager.getInstance().getConfigHolder().threeLetterCode
                )
                PreferenceStore.putString("prefUserNumber", mobileNumber)
                // mirror the number into the shared store in the background
                val numberHelper = Ralrevik.getInstance().kmmHelper
                // The number was read from the view on the main thread before launch. Only the
                // save runs on the IO dispatcher.
                numberHelper.scope.launch(Dispatchers.IO) {
                    numberHelper.saveMobileNumber(mobileNumber)
                }
                PreferenceStore.putString(
                    "prefCountryCode",
                    binding!!.countryCodeView.text.toString()
                )
                val codeHelper = Ralrevik.getInstance().kmmHelper
                // The dial code is read from the view before the coroutine starts, because the
                // view must not be touched from the IO thread.
                val dialCode = binding!!.countryCodeView.text.toString()
                codeHelper.scope.launch(Dispatchers.IO) {
                    codeHelper.saveCountryDialCode(dialCode)
                }
                PreferenceStore.putString("prefCountry", selectedCountry!!.getmCountryName())
                // The dial code text already carries "+". For example, "+44" and "1234" are stored
                // as "+441234".
                PreferenceStore.putString(
                    "prefUserE164Number",
                    binding!!.countryCodeView.text.toString() + mobileNumber
                )
                PreferenceStore.putString("prefCountryDecimalPoint", "2")
                PreferenceStore.putString("lastOnlineStatus", if (Utils.isNetworkAvailable()) "on" else "off")
            }
            // When the account is blocked for too many PIN attempts and this is a safe link, the
            // fixed link prefix is stripped, the rest is decrypted with the app key, and the
            // result goes to verifySecureCode. Without a safe link, the server error is shown.
            if (account.returncode == ApiResultCode.AccountBlockDuetoTooManyPINattempts.value) {
                val data = intentData
                if (!StringUtils.isEmpty(data) && (data!!.contains(
                        ActivityDeepLinkURI.ActivityTypeCode.ResetPin.toString()
                    ) || data.contains(ActivityDeepLinkURI.ActivityTypeCode.ResetPinTest.toString()))
                ) {
                    try {
                        val secureCode = AppUtils.decrypt(
                            data.replace("https://v.exchange.example/pv/", ""),
                            Utils.getEncryptionKey()
                        )
                        presenter!!.verifySecureCode(secureCode)
                    } catch (e: Exception) {
                        ErrorReporter.logException(e, tag, "verifySecureCodeTaskCall")
                    }
                } else {
                    Navigator.showErrorDialog(this, account.err)
                }
            } else if (account.returncode == ApiResultCode.Success.value) {
                Navigator.dismissDialog(this)
                val defaultOtp = OtpType.DefaultOTP
                if (otpProvider == defaultOtp.value) {
                    goToNextScreen()
                } else if (account.isOtpProviderAllowed) {
                    goToNextScreen()
                } else {
                    otpProvider = defaultOtp.value
                    goToNextScreen()
                }
            }
        }
        // Set even when account is null. requestOtp sets it to false before each request.
        Ralrevik.setAccountLoaded(true)
    }

    override fun showMobileVerified() {
        // A safe link asks for the account directly without a loader. Otherwise Firebase phone
        // verification starts.
        if (isSafeLinkFlow) {
            requestOtp(OtpType.DefaultOTP.value, false)
        } else {
            startFirebaseVerification()
        }
    }

    // checking phone hash while verifying mobile number
    fun checkPhoneHash() {
        try {
            // The hash is looked up under the older key first and then under the newer one.
            var phoneHash = PreferenceStore.getString("prefPhoneHase")
            if (null == phoneHash || phoneHash.isEmpty()) {
                phoneHash = PreferenceStore.getString("prefPhoneHaseNew")
            }
            if (null != phoneHash && phoneHash.isNotEmpty()) {
                var isDeviceVarified = false
                try {
                    // deviceUuid creates and stores a UUID the first time, so the same value is
                    // hashed on later calls. A hashing error leaves the device treated as
                    // unverified.
                    isDeviceVarified = phoneHash.trim() == HashUtils.hash(
                        deviceUuid
                    ).trim()
                } catch (e: Exception) {
                    ErrorReporter.logException(e, "VerifyMobileActivity", "checkPhoneHash")
                }
                if (isDeviceVarified) {
                    if (isSafeLinkFlow) {
                        requestOtp(OtpType.DefaultOTP.value, true)
                    } else {
                        startFirebaseVerification()
                    }
                    val eventData = HashMap<String, String?>()
                    eventData["guid"] = PreferenceStore.getString("PublicGuid")
                    // the verified-device event has no tracker; the failure is logged below
                    throw NullPointerException()
                }
            }
            //new device check
            StringUtils.resetUserData()
            // On the new-device path the user data and the local contacts table are wiped. Then
            // this device's UUID hash is saved under the newer key and the device is registered
            // through the presenter.
            val contactDao = RoomDataBaseHelper.getInstance(this).getDao()
            contactDao?.deleteAll()

            // store the hash of this device's UUID
            try {
                PreferenceStore.putString(
                    "prefPhoneHaseNew",
                    HashUtils.hash(deviceUuid)
                )
            } catch (e: Exception) {
                ErrorReporter.logException(e, "VerifyMobileActivity", "savePhoneHash")
            }

            val registerDevice = HashUtils.createRegisterDeviceRequest()
            registerDevice.uuid = deviceUuid
            presenter!!.registerDevice(registerDevice)
        } catch (e: Exception) {
            ErrorReporter.logException(e, "VerifyMobileActivity", "checkPhoneHash")
        }
    }

    /**
     * Asks the presenter to fetch with an empty first argument and the selected country's
     * three-letter code. Any exception, including a missing country, is only logged.
     */
    fun goToNextScreen() {
        try {
            presenter!!.fetchTalleVik(
                "",
                selectedCountry!!.getmThreeLetterIsoCode(),
                true
            )
        } catch (e: Exception) {
            ErrorReporter.logException(e, tag, "goToNextScreen")
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.verify_button -> {
                try {
                    // Taps do nothing until a country is selected. The checks run in order: empty
                    // field, non-digits, leading zero and unchecked terms. For example, "12a"
                    // fails the digit check and "0123" fails the leading-zero check.
                    if (selectedCountry != null) {
                        CodingUtils.hideKeyboard(this)

                        if (StringUtils.isEmpty(binding!!.phoneInput.text.toString())) {
                            binding!!.phoneInput.setError(getString(R.string.enter_mobile_number))
                        } else if (!TextUtils.isDigitsOnly(binding!!.phoneInput.text.toString())) {
                            Utils.showErrorSnackbar(this, getString(R.string.enter_valid_number))
                        } else if (binding!!.phoneInput.text.toString().startsWith("0")) {
                            Utils.showErrorSnackbar(
                                this,
                                getString(R.string.enter_valid_country_number)
                            )
                        } else if (!binding!!.termsCheckBox.isChecked) {
                            Utils.showErrorSnackbar(
                                this,
                                getString(R.string.accept_terms_privacy_policy)
                            )
                        } else {
                            // Records when verification started under "enterTime" before the
                            // device check.
                            PreferenceStore.putLong(System.currentTimeMillis(), "enterTime")

                            //register device check with phone hash
                            checkPhoneHash()
                        }
                    }
                } catch (e: Exception) {
                    ErrorReporter.logException(e, tag, "verifyNumber")
                }
            }
            R.id.country_name_view -> {
                // Any value other than Nationality or Residency makes the picker list every
                // country that allows registration.
                val residencyFilterType = ResidencyFilterType.All.value
                val selectCountryCodeIntent =
                    Intent(this, SelectCountryCodeActivity::class.java)
                selectCountryCodeIntent.putExtra("from", residencyFilterType)
                // The request code 1001 is matched again in onActivityResult.
                startActivityForResult(selectCountryCodeIntent, 1001)
            }
            R.id.register_view -> {
                try {
                    Navigator.openRegistration(this)
                } catch (e: Exception) {
                    ErrorReporter.logException(e, "VerifyMobileActivity", "registerClick")
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {
            // The picker returns the chosen Country under "Country". A cancelled pick or a null
            // value leaves the current selection unchanged.
            val country = data.getSerializableExtra("Country") as Country?
            if (null != country) {
                selectedCountry = country
                showCountryDetails()

                val oldCountryname = PreferenceStore.getString(
                    "preflocationApiCountryName"
                )
                val newCountryname = country.getmCountryName()
                // A change-country event carrying the new name is sent only when the stored
                // location country name is empty.
                if (StringUtils.isEmpty(oldCountryname) && oldCountryname !== newCountryname) {
                    val map = LogMessageBuilder.hashMapOf("country-name", newCountryname)
                    val sendEvent =
                        RalreVikEvent(
                            AnalyticsProvider.CleverTapAnalytics.value,
                            "change-country",
                            map
                        )
                    AnalyticsManager.sendEvent(sendEvent)
                }
            }
        }
    }

    //Firebase verification methods
    fun startFirebaseVerification() {
        // The callbacks object is created once and reused for later attempts. The number is the
        // dial code text followed by the digits, for example "+44" and "1234" give "+441234", and
        // the timeout is set to 15 seconds.
        showProgress()
        if (phoneAuthCallbacks == null) {
            phoneAuthCallbacks = PhoneVerificationCallbacks(this)
        }
        val firebaseAuth = FirebaseAuth.getInstance(FirebaseApp.getInstance())
        val phoneNumber =
            binding!!.countryCodeView.text.toString().trim() + binding!!.phoneInput.text.toString()
                .trim()
        val options = PhoneAuthOptions.newBuilder(firebaseAuth)
            .setPhoneNumber(phoneNumber)
            .setTimeout(15L, TimeUnit.SECONDS)
            .setActivity(this)
            .setCallbacks(phoneAuthCallbacks!!)
            .build()
        PhoneAuthProvider.verifyPhoneNumber(options)
    }

    override fun onRegistrationAllowed() {
        val country = selectedCountry
        // Features are requested only when a country with a three-letter code is selected.
        // Otherwise the call does nothing.
        if (null != country && null != (country.getmThreeLetterIsoCode())) {
            presenter!!.fetchCountryFeatures(country.getmThreeLetterIsoCode(), true)
        }
    }

    /**
     * Stores the provider for later screens, clears the contacts table and marks the account as
     * not loaded. All inputs are read on the main thread before the request starts.
     */
    fun requestOtp(provider: Int, showLoader: Boolean) {
        otpProvider = provider
        val contactDao = RoomDataBaseHelper.getInstance(this).getDao()
        contactDao?.deleteAll()
        val isoCode = selectedCountry!!.getmThreeLetterIsoCode()
        val mobileNumber = binding!!.phoneInput.text.toString().trim()
        val presenter = presenter!!
        Ralrevik.setAccountLoaded(false)
        // The loader is shown only when the caller asks for it and a view is attached. The
        // safe-link path from showMobileVerified passes false.
        if (presenter.isViewAttached() && showLoader) {
            (presenter.view as VerifyMobileView).showProgress()
        }
        val disposables = presenter.disposables
        // fetch the account off the main thread and deliver the result on it
        val callback = AccountCallback(presenter, provider)
        // GetAccount runs on the IO scheduler and its result is delivered on the main thread to
        // AccountCallback. The callback is also added to the presenter's disposables.
        Single.fromCallable(GetAccount(isoCode, mobileNumber, provider))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback)
        disposables.add(callback)
    }

    companion object {
        const val ALL_TYPE = 0
        /**
         * Shared by every instance. The first read creates a random UUID and stores it in
         * "prefUUID", and later reads return that stored value.
         */
        val deviceUuid: String?
            get() {
                var uuid = PreferenceStore.getString("prefUUID")
                if (uuid.isNullOrEmpty()) {
                    uuid = UUID.randomUUID().toString()
                    PreferenceStore.putString("prefUUID", uuid)
                }
                return uuid
            }
    }
}
