/*
 * Collects a user's occupation and source of funds for a KYC declaration and saves them to the
 * server. Option lists come from the country config. Each picker opens an OptionPickerSheet with
 * this fragment as its OptionSelectListener, and the selection callbacks store the choice and show
 * its text. Continue validates both choices, runs SaveAmlInfoCall on an IO thread and reports
 * through a ProgressObserver to the presenter. onActionSuccess then refetches KYC status, and
 * onKycVerified refreshes the hosting KycActivity. If the document is already verified, the fields
 * are locked to the saved values and Continue is hidden.
 */
package kyc.ui

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import apicalls.SaveAmlInfoCall
import apicalls.SingletonHolder
import app.ui.base.BaseFragment
import app.databinding.LabelTripleBinding
import dispatch.KycVerifiedRunnable
import app.presenters.ActionView
import app.presenters.ProgressObserver
import app.presenters.ProgressPresenter
import ralrevik.application.R
import ralrevik.application.data.managers.CountryManager
import ralrevik.application.data.managers.KycHelper
import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.data.models.RalreVikEvent
import ralrevik.application.data.models.country.TalleVikResponse
import ralrevik.application.data.models.country.FundsSources
import ralrevik.application.data.models.country.OccupationOptions
import ralrevik.application.data.remote.apimanager.AnalyticsProvider
import ralrevik.application.data.remote.apimanager.VerificationStatus
import ralrevik.application.ui.kyc.kycGlobal.KycActivity
import ralrevik.application.utils.Utils

class OccupationFundsFragment : BaseFragment(), View.OnClickListener, ActionView,
    OptionSelectListener {

    /**
     * Created and attached in onViewCreated, which runs before onStart, so the attach in onStart
     * finds it initialised.
     */
    lateinit var presenter: ProgressPresenter<OccupationFundsFragment>
    private lateinit var binding: LabelTripleBinding

    /**
     * Both stay null until the matching picker returns a choice, and Continue refuses to save
     * while either is null.
     */
    private var selectedOccupation: OccupationOptions? = null
    private var selectedFundsSource: FundsSources? = null
    /**
     * Cleared and refilled from the country config in onViewCreated.
     */
    private var occupationList: ArrayList<OccupationOptions> = arrayListOf()
    private var fundsSourceList: ArrayList<FundsSources> = arrayListOf()
    /**
     * Replaced in onViewCreated by the "docType" argument, which is null when that argument is
     * absent; it selects whose status decides the verified layout.
     */
    private var docType: String? = ""

    /**
     * Runs once the save succeeds and refetches the KYC status so that a verified state can be
     * picked up.
     */
    override fun onActionSuccess() {
        presenter.fetchKycStatus(true)
    }

    override fun onKycVerified() {
        // Both steps are skipped when the fragment has no activity. The cast throws if the host is
        // not a KycActivity, and the refresh runs at once rather than inside the posted runnable.
        activity?.runOnUiThread(KycVerifiedRunnable(this, 26))
        (activity as KycActivity?)?.refreshFragment()
    }

    override fun onOccupationSelected(mOccupation: OccupationOptions) {
        selectedOccupation = mOccupation

        binding.tertiaryText?.text = mOccupation.occupation

        // The event carries the id as a string plus the occupation text and goes to the CleverTap
        // provider.
        val params = hashMapOf("occupation-id" to mOccupation.id.toString(), "description" to mOccupation.occupation)
        AnalyticsManager.sendEvent(
            RalreVikEvent(
                AnalyticsProvider.CleverTapAnalytics.value,
                "select-occupation",
                params,
            ),
        )
    }

    override fun onFundsSourceSelected(mFunds: FundsSources) {
        selectedFundsSource = mFunds

        binding.secondaryText?.text = mFunds.fundsDescription
        val params = hashMapOf("source-of-fund-id" to mFunds.id.toString(), "description" to mFunds.fundsDescription)

        AnalyticsManager.sendEvent(
            RalreVikEvent(
                AnalyticsProvider.CleverTapAnalytics.value,
                "select-source-of-fund",
                params,
            ),
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.continue_btn -> {
                val platform = AnalyticsProvider.CleverTapAnalytics
                AnalyticsManager.sendEvent(
                    RalreVikEvent(
                        platform.value,
                        "continue",
                    ),
                )
                // Source of funds is checked first, so when neither is chosen only the funds
                // message appears; each tap shows at most one error.
                var isValid = true
                if (selectedFundsSource == null) {
                    Utils.showErrorSnackbar(activity, "Kindly select your source of funds")
                    isValid = false
                } else if (selectedOccupation == null) {
                    Utils.showErrorSnackbar(activity, "Kindly select your occupation")
                    isValid = false
                }
                if (isValid) {
                    // Both selections are non-null past validation, so these are real ids; for
                    // example, ids 4 and 7 give "4" and "7".
                    val occupationId = selectedOccupation?.id.toString()
                    val fundsSourceId = selectedFundsSource?.id.toString()
                    val params = hashMapOf("occupation-id" to occupationId, "source-of-fund-id" to fundsSourceId)
                    AnalyticsManager.sendEvent(
                        RalreVikEvent(
                            platform.value,
                            "save-kyc-aml-api-initiate",
                            params,
                        ),
                    )

                    val id = selectedOccupation?.id
                    val id1 = selectedFundsSource?.id
                    // Progress is shown before the id check, and the save call runs only when both
                    // ids are non-null.
                    presenter.view.showProgress()
                    if (id != null && id1 != null) {
                        val disposables = presenter.disposables
                        SingletonHolder.getInstance()
                        // run the save call on a worker thread and deliver the result on the main thread
                        val single = Single.fromCallable(SaveAmlInfoCall(id, id1)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        // The observer reports progress and outcome through the presenter and is
                        // added to the presenter's disposables, so it is held with the presenter's
                        // other subscriptions.
                        val observer = ProgressObserver(presenter as ProgressPresenter<ActionView>)
                        single.subscribe(observer)
                        disposables.add(observer)
                    }
                }
            }
            R.id.occupation_select -> {
                // Leaves onClick without opening a picker when the fragment has no activity.
                val manager = activity?.supportFragmentManager ?: return
                val bundle = Bundle().apply {
                    // Type 1 is the only argument that differs from the funds path below, which
                    // passes 2; both paths share the same fragment tag.
                    putInt("type", 1)
                }
                val dialog = OptionPickerSheet(this)
                dialog.arguments = bundle
                dialog.show(manager, "OccupationFundsListDialog")
            }
            R.id.funds_source_select -> {
                val manager = activity?.supportFragmentManager ?: return
                val bundle = Bundle().apply {
                    putInt("type", 2)
                }
                val dialog = OptionPickerSheet(this)
                dialog.arguments = bundle
                dialog.show(manager, "OccupationFundsListDialog")
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent; the fragment manager attaches the returned root.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.label_triple, null, false, null)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The presenter holds this view from onStart to onStop, apart from the earlier attach in
        // onViewCreated.
        presenter.attachView(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.continueBtn.setOnClickListener(this)
        binding.tertiaryText.setOnClickListener(this)
        binding.secondaryText.setOnClickListener(this)

        // A fresh presenter is made each time the view is created and attached at once, so
        // showProgress can reach this view even before onStart.
        presenter = ProgressPresenter()
        presenter.attachView(this)
        // Resetting before addAll keeps a recreated view from holding each option twice.
        occupationList = arrayListOf()
        fundsSourceList = arrayListOf()
        // Throws if the config holder holds anything other than a TalleVikResponse.
        occupationList.addAll((CountryManager.getInstance().getConfigHolder().response as TalleVikResponse).occupationOptionsList)
        fundsSourceList.addAll((CountryManager.getInstance().getConfigHolder().response as TalleVikResponse).fundsSourcesList)
        docType = arguments?.getString("docType")
        // Must run after the lists are filled, because the verified branch looks up the saved ids
        // in them.
        updateVerificationState()
    }

    fun updateVerificationState() {
        // Only a status equal to VerificationStatus.Verified.value locks the form; every other
        // status keeps it editable.
        if (KycHelper.getDocumentStatus(docType) == VerificationStatus.Verified.value) {
            binding.apply {
                secondaryText.isEnabled = false
                tertiaryText.isEnabled = false
                // Colours need a context, so they are skipped when detached, while enablement and
                // backgrounds are still applied.
                activity?.let {
                    secondaryText.setTextColor(ContextCompat.getColor(it, R.color.dark_grey))
                    tertiaryText.setTextColor(ContextCompat.getColor(it, R.color.dark_grey))
                }

                secondaryText.setBackgroundResource(R.drawable.dark_grey_round_edge)
                tertiaryText.setBackgroundResource(R.drawable.dark_grey_round_edge)
                // The status is reloaded on every iteration. If several entries share the saved id
                // the last one wins, and if none matches the text keeps its previous value.
                for (funds in fundsSourceList) {
                    if (funds.id == KycHelper.loadKycStatus().declaration.fundsSourceId) {
                        secondaryText.text = funds.fundsDescription
                    }
                }

                for (occupation in occupationList) {
                    if (occupation.id == KycHelper.loadKycStatus().declaration.occupationId) {
                        tertiaryText.text = occupation.occupation
                    }
                }

                continueBtn.visibility = View.GONE
            }
        } else {
            // An unverified document keeps both pickers usable and shows Continue.
            binding.apply {
                secondaryText.isEnabled = true
                tertiaryText.isEnabled = true
                continueBtn.visibility = View.VISIBLE
            }
        }
    }
}
