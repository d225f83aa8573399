/*
 * Shows the KYC status screen: one tab per document type required by the country config, plus a
 * Declaration tab, each with an icon and a verification status from KycHelper. The lifecycle order
 * matters. onCreateView builds mBinding, and onViewCreated sets up the RecyclerView and fills the
 * de-duplicated, sorted document list. onResume, which runs after both, rebuilds the tab models
 * from that list, sets the status text and installs a fresh KycTabAdapter. The submit button sends
 * an analytics event and opens KycTabFragment with the current tab list.
 */
package kyc.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseFragment
import databinding.KycTabsBinding
import app.ui.UniformSpacingDecoration
import androidx.viewbinding.ViewBindings
import ralrevik.application.R
import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.data.managers.CountryManager
import ralrevik.application.data.managers.KycHelper
import ralrevik.application.data.models.RalreVikEvent
import ralrevik.application.data.models.country.TalleVikResponse
import ralrevik.application.data.models.country.CountryKYC
import ralrevik.application.data.remote.apimanager.AnalyticsProvider
import ralrevik.application.data.remote.apimanager.VerificationStatus
import ralrevik.application.ui.kyc.kycGlobal.KycActivity
import ralrevik.application.ui.kyc.kycGlobal.KycTabModel

class KycFragment : BaseFragment(), View.OnClickListener{

    lateinit var mBinding: KycTabsBinding
    /**
     * Country documents, one per documentType, ordered by document master id; filled once in
     * onViewCreated and read on each onResume.
     */
    private lateinit var mCountryKycList: ArrayList<CountryKYC>
    /**
     * Tab models cleared and refilled on every onResume; the same instance is passed to
     * KycTabAdapter and put into the bundle for KycTabFragment.
     */
    lateinit var mCountryKycUniqueList: ArrayList<KycTabModel>

    /**
     * Looks up the three required child views by hand instead of inflating a binding, and throws
     * if any is absent, so mBinding is always set when this returns.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_kyc_tabs, container, false)
        // id tracks the view being looked up, so the error names the first one that is missing
        var id = R.id.recyclerView
        val recyclerView = ViewBindings.findChildViewById<View>(view, id) as RecyclerView?
        if (recyclerView != null) {
            id = R.id.submit_button
            val submitButton = ViewBindings.findChildViewById<View>(view, id) as TextView?
            if (submitButton != null) {
                id = R.id.status_text
                val statusText = ViewBindings.findChildViewById<View>(view, id) as TextView?
                if (statusText != null) {
                    mBinding = KycTabsBinding(view as LinearLayout, recyclerView, submitButton, statusText)
                    return view
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }

    override fun onClick(v: View?) {
        if(v!= null){
            if(v.id == R.id.submit_button){
                AnalyticsManager.sendEvent(
                    RalreVikEvent(
                        AnalyticsProvider.CleverTapAnalytics.value,
                        "status-screen-continue"
                    )
                )
                (activity as KycActivity?)?.let { kycActivity->
                    val bundle = Bundle().apply {
                        // Tabs as built by the last onResume, in their displayed order, including
                        // the Declaration tab when it was inserted.
                        putParcelableArrayList("list", mCountryKycUniqueList)
                    }
                    val fragment = KycTabFragment().apply {
                        arguments = bundle
                    }
                    kycActivity.showFragment(
                        fragment,
                        KycTabFragment::class.java.simpleName,
                        true
                    )
                }
            }
        }
    }

    override fun onResume() {
        // Clearing first keeps repeated resumes from appending duplicate tabs.
        if(mCountryKycUniqueList.size>0) {
            mCountryKycUniqueList.clear()
        }
        for (i in mCountryKycList.indices) {
            val model = KycTabModel()
            model.tabSubtitle = mCountryKycList[i].docDescription
            model.tabTitle = mCountryKycList[i].documentType
            // count holds the status value from KycHelper for this document type and is compared
            // against VerificationStatus values below.
            model.count = KycHelper.getDocumentStatus(mCountryKycList[i].documentType)
            // Type names match case-insensitively; Verified and InProcess share the verified icon,
            // Rejected and any other status get the unverified one, and position stores the tab
            // drawable. Other document types get a model with neither set here.
            if(mCountryKycList[i].documentType.equals("IDdocument", true)) {
                if (model.count == VerificationStatus.Verified.value) {
                    model.iconResId = R.drawable.ic_id_list_verified
                } else if (model.count == VerificationStatus.InProcess.value) {
                    model.iconResId = R.drawable.ic_id_list_verified
                } else if (model.count == VerificationStatus.Rejected.value) {
                    model.iconResId = R.drawable.ic_id_list_unverified
                } else {
                    model.iconResId = R.drawable.ic_id_list_unverified
                }
                model.position = R.drawable.ic_tab_id
            }else if(mCountryKycList[i].documentType.equals("AddressProof",true)){
                if(model.count == VerificationStatus.Verified.value){
                    model.iconResId= R.drawable.ic_address_verified
                }else if(model.count == VerificationStatus.InProcess.value){
                    model.iconResId= R.drawable.ic_address_verified
                }else if(model.count == VerificationStatus.Rejected.value){
                    model.iconResId= R.drawable.ic_address_unverified
                }else{
                    model.iconResId= R.drawable.ic_address_unverified
                }
                model.position = R.drawable.ic_tab_address
            }else if(mCountryKycList[i].documentType.equals("Video",true)){
                if(model.count == VerificationStatus.Verified.value){
                    model.iconResId= R.drawable.ic_video_verified
                }else if(model.count == VerificationStatus.InProcess.value){
                    model.iconResId= R.drawable.ic_video_verified
                }else if(model.count == VerificationStatus.Rejected.value){
                    model.iconResId= R.drawable.ic_video_unverified
                }else{
                    model.iconResId= R.drawable.ic_video_unverified
                }
                model.position = R.drawable.ic_tab_video
            }
            mCountryKycUniqueList.add(model)
        }
        // The Declaration tab is not taken from the country config, so it is built separately with
        // the same status-to-icon rule.
        val model = KycTabModel()
        model.tabSubtitle = "Declaration"
        model.tabTitle = "Declaration"
        model.count = KycHelper.getDocumentStatus("Declaration")
        if(model.count == VerificationStatus.Verified.value){
            model.iconResId= R.drawable.ic_option_select
        }else if(model.count == VerificationStatus.InProcess.value){
            model.iconResId= R.drawable.ic_option_select
        }else if(model.count == VerificationStatus.Rejected.value){
            model.iconResId= R.drawable.ic_option_unselect
        }else{
            model.iconResId= R.drawable.ic_option_unselect
        }
        model.position = R.drawable.ic_tab_declaration
        // The declaration tab goes third, once at least two document tabs exist
        if(mCountryKycUniqueList.size>1){
            // E.g. with three document tabs A, B, C the list becomes A, B, Declaration, C; with
            // exactly two it is appended at the end; with zero or one it is left out.
            mCountryKycUniqueList.add(2, model)
        }
        // Every tab overwrites the status line, so the last tab decides the final text
        // unless a tab that still needs a document sets it first and ends the loop (break).
        for (model in mCountryKycUniqueList) {
                // Both UnVerified and Rejected count as needing a document; with an empty tab list
                // the status text is left as it was.
                if (model.count == VerificationStatus.UnVerified.value || model.count == VerificationStatus.Rejected.value) {
                    mBinding.statusText.text =
                        "Please submit the following documents to complete the 'Know Your Customer' (KYC) process."
                    break
                } else {
                    mBinding.statusText.text =
                        "You have successfully uploaded your KYC documents. Below is your verification status:"
                }
        }
        // A new adapter on each resume binds the freshly rebuilt list.
        val tabAdapter = KycTabAdapter(this, mCountryKycUniqueList)
        mBinding.recyclerView.adapter = tabAdapter
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.submitButton.setOnClickListener(this)
        mBinding.recyclerView.setHasFixedSize(true)
        // Items are spaced evenly by the dp_8 dimension converted to pixels.
        val numSpaces = resources.getDimensionPixelSize(R.dimen.dp_8)
        val spacingDecoration = UniformSpacingDecoration(numSpaces)
        mBinding.recyclerView.addItemDecoration(spacingDecoration)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
        mCountryKycList = ArrayList()
        // Requires the config holder's response to be a TalleVikResponse; the cast throws
        // otherwise.
        val config = CountryManager.getInstance().getConfigHolder().response as TalleVikResponse
        val listCountryKYC = config.getListCountryKYC()
        // distinctBy keeps only the first entry of each documentType, so duplicates in the config
        // yield one tab.
        mCountryKycList.addAll(listCountryKYC.distinctBy { x->x.documentType })
        // The comparator casts its arguments to CountryKYC, which holds here since the list
        // contains only CountryKYC entries.
        mCountryKycList.sortWith(DocumentMasterIdComparator<Any>())
        mCountryKycUniqueList = ArrayList<KycTabModel>()
        val detailHolder = KycHelper.loadKycStatus()
        detailHolder.documentDetails
        // A fully verified KYC has nothing left to submit, so the button is hidden.
        if (KycHelper.isKycVerified()){
            mBinding.submitButton.visibility = View.GONE
        }
    }
}
