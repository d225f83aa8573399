/*
 * Collects a citizenship country and a residency country for KYC, using one of two layouts chosen
 * by whether the configured country name is "India". A tap on either text field opens
 * SelectCountryCodeActivity for a result. onActivityResult then stores the chosen country id,
 * shows the name and enables the continue button. On continue, the fragment checks both ids, and
 * the terms checkbox on the India layout, before asking ApplicantPresenter to fetch an applicant.
 * The showApplicantName callback saves the applicant id and requests the KYC status, and
 * onKycVerified swaps in KycFragment. Every method repeats the same country check, because only
 * the binding for the inflated layout is ever initialised.
 */
package kyc.ui

import androidx.viewbinding.ViewBindings
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui.base.BaseFragment
import co.belrabex.hyperkyc.ui.RoutedClickListener
import app.databinding.IndiaKycCountryBinding
import app.databinding.KycCountryBinding
import app.dispatch.LogMessageBuilder
import app.prefs.PreferenceStore
import app.presenters.ApplicantPresenter
import app.presenters.ApplicantView
import ralrevik.application.R
import ralrevik.application.data.local.database.model.Country
import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.data.managers.CountryManager
import ralrevik.application.data.models.RalreVikEvent
import ralrevik.application.data.remote.apimanager.AnalyticsProvider
import ralrevik.application.data.remote.apimanager.ResidencyFilterType
import ralrevik.application.ui.kyc.kycGlobal.KycActivity
import ralrevik.application.ui.user.verifymobile.SelectCountryCodeActivity
import ralrevik.application.utils.Utils

class KycCountryFragment : BaseFragment(), View.OnClickListener, ApplicantView {

    companion object {
        /**
         * Passed as the third fetchApplicant argument on the non-India layout; the India layout
         * passes 10 instead.
         */
        const val DEFAULT_FLAG = 0
    }

    /**
     * Created and attached in onViewCreated, attached again in onStart and detached in onStop.
     */
    lateinit var mPresenter: ApplicantPresenter<KycCountryFragment>

    lateinit var mBinding: KycCountryBinding
    /**
     * Only one of these two lateinit bindings is assigned in onCreateView, so reading the other
     * one throws.
     */
    lateinit var mBindingIndia: IndiaKycCountryBinding

    private val CITIZENSHIP_REQUEST_CODE = 1001
    private val RESIDENCY_REQUEST_CODE = 1002
    /**
     * -1 means no country has been picked yet, and continue refuses to submit while either id
     * still holds it.
     */
    private var residencyCountryId = -1
    private var citizenshipCountryId = -1

    /**
     * If the host activity is null nothing happens; a host that is not a KycActivity makes the
     * cast throw.
     */
    override fun onKycVerified() {
        val fragment = KycFragment()
        val activity = activity as KycActivity?
        activity?.showFragment(fragment, "KycWelcomeFragment", false)
    }

    /**
     * Logs the success event and stores the applicant id under PrefApplicantId, then requests the
     * KYC status with true.
     */
    override fun showApplicantName(applicantId: String) {

        val event = RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.value, "save-nationality-residency-api-success")
        AnalyticsManager.sendEvent(event)

        PreferenceStore.putString("PrefApplicantId", applicantId)
        mPresenter.fetchKycStatus(true)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both branches need RESULT_OK and non-null data, so a cancelled picker leaves the earlier
        // id and labels as they were.
        if (requestCode == CITIZENSHIP_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // The cast throws if the result carries no "Country" extra.
            val country = data.getSerializableExtra("Country") as Country
            citizenshipCountryId = country.getmCountryId()
            val map = LogMessageBuilder.hashMapOf("country-name", country.getmCountryName())
            val event = RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.value, "select-nationality-country", map)
            AnalyticsManager.sendEvent(event)

            // Picking one country is enough to enable continue; whether the other one is set is
            // checked only when continue is tapped.
            if (CountryManager.getInstance().getConfigHolder().countryName == "India") {
                mBindingIndia.citizenshipIcon.visibility = View.VISIBLE
                mBindingIndia.continueButton.setBackgroundResource(R.drawable.blue_round_corner_button_background)
                mBindingIndia.continueButton.setTextColor(Color.WHITE)
                mBindingIndia.continueButton.isEnabled=true
                mBindingIndia.citizenshipText.text = country.getmCountryName()
            } else {
                mBinding.citizenshipText.text = country.getmCountryName()
                mBinding.citizenshipIcon.visibility = View.VISIBLE
                mBinding.continueButton.setBackgroundResource(R.drawable.blue_round_corner_button_background)
                mBinding.continueButton.setTextColor(Color.WHITE)
                mBinding.continueButton.isEnabled=true
            }

        } else if (requestCode == RESIDENCY_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            val country = data.getSerializableExtra("Country") as Country
            residencyCountryId = country.getmCountryId()

            val map = LogMessageBuilder.hashMapOf("country-name", country.getmCountryName())
            val event = RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.value, "select-residency-country", map)
            AnalyticsManager.sendEvent(event)

            if (CountryManager.getInstance().getConfigHolder().countryName == "India") {
                mBindingIndia.continueButton.setBackgroundResource(R.drawable.blue_round_corner_button_background)
                mBindingIndia.continueButton.setTextColor(Color.WHITE)
                mBindingIndia.continueButton.isEnabled=true
                mBindingIndia.residencyText.text = country.getmCountryName()
                mBindingIndia.residencyIcon.visibility = View.VISIBLE
            } else {
                mBinding.continueButton.setBackgroundResource(R.drawable.blue_round_corner_button_background)
                mBinding.continueButton.setTextColor(Color.WHITE)
                mBinding.continueButton.isEnabled=true
                mBinding.residencyText.text = country.getmCountryName()
                mBinding.residencyIcon.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Routes by view id: the two text fields start the picker with a "from" extra naming the
     * field, and continue validates and submits.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.citizenship_text) {
            val intent = Intent(activity, SelectCountryCodeActivity::class.java)
            intent.putExtra("from", ResidencyFilterType.Nationality.value)
            startActivityForResult(intent, CITIZENSHIP_REQUEST_CODE)
        } else if (v?.id == R.id.residency_text) {
            val intent = Intent(activity, SelectCountryCodeActivity::class.java)
            intent.putExtra("from", ResidencyFilterType.Residency.value)
            startActivityForResult(intent, RESIDENCY_REQUEST_CODE)
        } else if (v?.id == R.id.continue_button) {
            // Only the first missing choice is reported: with both ids at -1 the user sees the
            // citizenship message alone.
            var form_filled = true
            if (citizenshipCountryId == -1) {
                form_filled = false
                Utils.showErrorSnackbar(activity, "Please select country of Citizenship.")
            } else if (residencyCountryId == -1) {
                form_filled = false
                Utils.showErrorSnackbar(activity, "Please select country of Residency.")
            }

            if (form_filled) {
                if (CountryManager.getInstance().getConfigHolder().countryName == "India") {
                    // On the India layout an unchecked terms box stops the submit before any
                    // analytics or request is sent.
                    if (!mBindingIndia.termsCheckBox.isChecked) {
                        Utils.showErrorSnackbar(activity, getString(R.string.not_allow_checked_checkbox_message))
                        return
                    }
                    AnalyticsManager.trackSaveNationalityResidency(mBindingIndia.citizenshipText.text.toString(), mBindingIndia.residencyText.text.toString())
                    // The ids passed here come from the picker results, while the analytics call
                    // above uses the names shown in the text fields.
                    mPresenter.fetchApplicant(citizenshipCountryId, residencyCountryId, 10)
                } else {
                    AnalyticsManager.trackSaveNationalityResidency(mBinding.citizenshipText.text.toString(), mBinding.residencyText.text.toString())
                    mPresenter.fetchApplicant(citizenshipCountryId, residencyCountryId, DEFAULT_FLAG)
                }
            }
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Each required child is looked up in turn; the first one missing is reported by name
        if (CountryManager.getInstance().getConfigHolder().countryName == "India") {
            val view = inflater.inflate(R.layout.india_kyc_country, container, false)
            // missingId is set before each lookup, so whichever child is found missing first names
            // itself in the exception below.
            var missingId = 2131363022
            // This first child is looked up by a literal resource id; it is only tested for
            // presence and is not kept in the binding.
            if ((ViewBindings.findChildViewById<View>(view, 2131363022) as RelativeLayout?) != null) {
                missingId = R.id.terms_text
                val termsText = ViewBindings.findChildViewById<View>(view, R.id.terms_text) as TextView?
                if (termsText != null) {
                    missingId = R.id.continue_button
                    val continueButton = ViewBindings.findChildViewById<View>(view, R.id.continue_button) as TextView?
                    if (continueButton != null) {
                        missingId = R.id.citizenship_text
                        val citizenshipText = ViewBindings.findChildViewById<View>(view, R.id.citizenship_text) as TextView?
                        if (citizenshipText != null) {
                            missingId = R.id.residency_text
                            val residencyText = ViewBindings.findChildViewById<View>(view, R.id.residency_text) as TextView?
                            if (residencyText != null) {
                                missingId = R.id.citizenship_icon
                                val citizenshipIcon = ViewBindings.findChildViewById<View>(view, R.id.citizenship_icon) as TextView?
                                if (citizenshipIcon != null) {
                                    missingId = R.id.residency_icon
                                    val residencyIcon = ViewBindings.findChildViewById<View>(view, R.id.residency_icon) as TextView?
                                    if (residencyIcon != null) {
                                        missingId = R.id.terms_check_box
                                        val termsCheckBox = ViewBindings.findChildViewById<View>(view, R.id.terms_check_box) as CheckBox?
                                        if (termsCheckBox != null) {
                                            // The root of the inflated layout must be a
                                            // LinearLayout; any other root type makes this cast
                                            // throw.
                                            val layout = view as LinearLayout
                                            mBindingIndia = IndiaKycCountryBinding(layout, termsText, continueButton, citizenshipText, residencyText, citizenshipIcon, residencyIcon, termsCheckBox)
                                            return layout
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when any lookup returns null. For example, if terms_text is present but
            // continue_button is absent, missingId holds continue_button and the message names it.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        } else {
            val view = inflater.inflate(R.layout.kyc_country, container, false)
            // The non-India layout needs five children and has no terms text or checkbox.
            var missingId = R.id.continue_button
            val continueButton = ViewBindings.findChildViewById<View>(view, R.id.continue_button) as TextView?
            if (continueButton != null) {
                missingId = R.id.citizenship_text
                val citizenshipText = ViewBindings.findChildViewById<View>(view, R.id.citizenship_text) as TextView?
                if (citizenshipText != null) {
                    missingId = R.id.residency_text
                    val residencyText = ViewBindings.findChildViewById<View>(view, R.id.residency_text) as TextView?
                    if (residencyText != null) {
                        missingId = R.id.citizenship_icon
                        val citizenshipIcon = ViewBindings.findChildViewById<View>(view, R.id.citizenship_icon) as TextView?
                        if (citizenshipIcon != null) {
                            missingId = R.id.residency_icon
                            val residencyIcon = ViewBindings.findChildViewById<View>(view, R.id.residency_icon) as TextView?
                            if (residencyIcon != null) {
                                val layout = view as LinearLayout
                                mBinding = KycCountryBinding(layout, continueButton, citizenshipText, residencyText, citizenshipIcon, residencyIcon)
                                return layout
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

    }

    /**
     * Together with onStop, this keeps the presenter attached only while the fragment is started.
     */
    override fun onStart() {
        super.onStart()
        mPresenter.attachView(this)
    }

    override fun onStop() {
        super.onStop()
        mPresenter.detachView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new presenter is created each time the view is created, so a recreated view replaces
        // the earlier one.
        mPresenter = ApplicantPresenter()

        mPresenter.attachView(this)

        // The same country check as onCreateView decides which binding is wired, so it must match
        // the layout that was inflated.
        if (CountryManager.getInstance().getConfigHolder().countryName == "India") {
            mBindingIndia.citizenshipText.setOnClickListener(this)
            mBindingIndia.continueButton.setOnClickListener(this)
            mBindingIndia.residencyText.setOnClickListener(this)
            mBindingIndia.citizenshipText.visibility = View.VISIBLE
            mBindingIndia.residencyText.visibility = View.VISIBLE
            // LinkMovementMethod makes links in the terms text respond to taps, and the click
            // itself goes to RoutedClickListener with code 11, not to this fragment's onClick.
            mBindingIndia.termsText.movementMethod = LinkMovementMethod.getInstance()
            mBindingIndia.termsText.setOnClickListener(RoutedClickListener(this, 11))
        } else {
            mBinding.citizenshipText.setOnClickListener(this)
            mBinding.continueButton.setOnClickListener(this)
            mBinding.residencyText.setOnClickListener(this)
            // On this layout the tick icons start hidden and are shown in onActivityResult once a
            // country is picked.
            mBinding.citizenshipIcon.visibility = View.INVISIBLE
            mBinding.residencyIcon.visibility = View.INVISIBLE
        }


    }

}
