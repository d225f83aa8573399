/*
 * Hosts the KYC upload steps as swipeable tabs and stops the user from moving ahead until earlier
 * documents are handled. Tab models arrive in the fragment arguments in onCreate, and
 * onViewCreated turns them into child pages, custom tab views and a starting tab. onTabSelected
 * then sends the pager back to the first earlier step whose document is unverified or rejected,
 * and turns paging off while it does. When the info dialog is confirmed, onConfirm reads the
 * cached coin list and account details to choose between the bank web page and the main screen.
 */
package kyc.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.databinding.TabPagerBinding2
import app.presenters.SkipVideoPresenter
import app.presenters.SkipVideoView
import app.prefs.PreferenceStore
import app.ui.adapter.TabsPagerAdapter
import app.ui.base.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.Tab
import com.google.gson.Gson
import ralrevik.application.R
import ralrevik.application.data.managers.CountryManager
import ralrevik.application.data.managers.CoinManager
import ralrevik.application.data.managers.KycHelper
import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.data.models.RalreVikEvent
import ralrevik.application.data.remote.apimanager.AnalyticsProvider
import ralrevik.application.data.remote.apimanager.BankDocStatus
import ralrevik.application.data.remote.apimanager.VerificationStatus
import ralrevik.application.data.remote.apimanager.responses.ResponseGetAccountDetail
import ralrevik.application.ui.kyc.kycGlobal.KycTabModel
import ralrevik.application.ui.main.MainActivity
import ralrevik.application.ui.webview.BankWebViewActivity
import ralrevik.application.utils.Utils

/**
 * Acts as the tab listener for its own TabLayout, as the confirm listener for KycInfoDialog, and
 * as the view for a SkipVideoPresenter.
 */
class KycTabFragment : BaseFragment(), TabLayout.OnTabSelectedListener,
    KycInfoDialog.OnConfirmListener, SkipVideoView {
    companion object {
        private val INITIAL_POSITION = 0
    }

    /**
     * Set in onViewCreated. Reading it before then throws, because it is lateinit.
     */
    private lateinit var adapter: TabsPagerAdapter
    /**
     * The step models in tab order. Stays null when the "list" argument is missing, and then no
     * pages or tabs are built.
     */
    var tabModels: ArrayList<KycTabModel>? = null
    /**
     * When false, the next blocked tab selection shows no snackbar and sets this back to true, so
     * only one hint is skipped.
     */
    var showHint = true
    /**
     * Holds the selected tab index. It is updated by the start-up selection, the intent override
     * and each tab selection that onTabSelected lets through.
     */
    var selectedTab = 0
    var callbackHolder: SkipVideoPresenter<KycTabFragment>? = null

    lateinit var binding: TabPagerBinding2
    /**
     * Tab index passed in as "intentFromDocType". The value -1 means none was given.
     */
    private var intentTabType = -1

    override fun onTabUnselected(tab: Tab) {
    }

    /**
     * The only presenter callback handled here. It just records an analytics event.
     */
    override fun onSkipVideoSuccess() {
        AnalyticsManager.sendEvent(
            RalreVikEvent(
                AnalyticsProvider.CleverTapAnalytics.value,
                "initiate-check-api-success"
            )
        )
    }


    /**
     * Only the first tab is checked, and only for UnVerified. A rejected first document does not
     * lock paging on reselect, though it does in onTabSelected.
     */
    override fun onTabReselected(tab: Tab) {
        if (tab.position == 0) {
            val tabTitle = tabModels?.get(0)?.tabTitle
            if (KycHelper.getDocumentStatus(tabTitle) == VerificationStatus.UnVerified.value) {
                binding.viewpager.setCurrentItem(0)
                binding.viewpager.setPagingEnabled(false)
                return
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copies the parcelable list into a new ArrayList, so this fragment's list is separate
        // from the list object returned by the arguments.
        tabModels = arguments?.getParcelableArrayList<KycTabModel>("list")?.let { ArrayList(it) }
        intentTabType = arguments?.getInt("intentFromDocType", -1) ?: -1
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container. onViewCreated and the tab callbacks rely on
        // this binding being set here first.
        binding = TabPagerBinding2.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is registered before any tabs exist, so it also sees the selections made
        // during setup further down.
        binding.tabs.addOnTabSelectedListener(this)
        val viewPager = binding.viewpager

        // Uses childFragmentManager, so the step pages are nested inside this fragment.
        adapter = TabsPagerAdapter(childFragmentManager)

        // Titles match case-insensitively, and a model with any other title adds no page. Document
        // pages get the whole model list plus their docType; the declaration page gets only its
        // docType.
        tabModels?.let {
            for (model in it) {
                if (model.tabTitle.equals("IDdocument", true)) {
                    val docType = model.tabTitle ?: ""
                    val bundle = Bundle()
                    bundle.putParcelableArrayList("list", it)
                    bundle.putString("docType", docType)
                    val kycDocFragment = KycDocFragment()
                    kycDocFragment.arguments = bundle
                    adapter.fragments.add(kycDocFragment)
                    adapter.titles.add("KycDocFragment")
                } else if (model.tabTitle.equals("AddressProof", true)) {
                    val docType = model.tabTitle ?: ""
                    val bundle = Bundle()
                    bundle.putParcelableArrayList("list", it)
                    bundle.putString("docType", docType)
                    val kycDocFragment = KycDocFragment()
                    kycDocFragment.arguments = bundle
                    adapter.fragments.add(kycDocFragment)
                    adapter.titles.add("KycDocFragment")
                } else if (model.tabTitle.equals("Declaration", true)) {
                    val docType = model.tabTitle ?: ""
                    val bundle = Bundle()
                    bundle.putString("docType", docType)
                    val kycDeclarationFragment = OccupationFundsFragment()
                    kycDeclarationFragment.arguments = bundle
                    adapter.fragments.add(kycDeclarationFragment)
                    adapter.titles.add("DeclarationFragment")
                }
            }
        }

        // Keeps one page on each side of the current page alive.
        viewPager.offscreenPageLimit = 1
        viewPager.adapter = adapter

        // Builds one tab per adapter page. This has to come before getTabAt below, or there would
        // be no tabs to decorate.
        binding.tabs.setupWithViewPager(binding.viewpager)
        // The view arrays are sized to the number of models, not the number of pages.
        val mLinearLayout = arrayOfNulls<LinearLayout>(tabModels?.size ?: 0)
        val mTxtTab = arrayOfNulls<TextView>(tabModels?.size ?: 0)
        val mImgTab = arrayOfNulls<ImageView>(tabModels?.size ?: 0)
        val mLineRight = arrayOfNulls<View>(tabModels?.size ?: 0)
        val mLineLeft = arrayOfNulls<View>(tabModels?.size ?: 0)

        var count = 0
        tabModels?.let {
            for (model in it) {

                // count is 1-based and each array slot is count - 1. For example, the third model
                // fills index 2.
                count++
                mLinearLayout[count - 1] =
                    LayoutInflater.from(context).inflate(R.layout.view_tab, null) as LinearLayout
                mTxtTab[count - 1] = mLinearLayout[count - 1]?.findViewById(R.id.txt_tab)
                mImgTab[count - 1] = mLinearLayout[count - 1]?.findViewById(R.id.img_trah)
                mLineLeft[count - 1] = mLinearLayout[count - 1]?.findViewById(R.id.line_left)
                mLineRight[count - 1] = mLinearLayout[count - 1]?.findViewById(R.id.line_right)

                // Connector lines between steps: the first tab hides its left line and the last
                // tab hides its right line. With three models, tab 0 has no left line, tab 2 has
                // no right line, and tab 1 shows both.
                if (count == 1) {
                    mLineLeft[count - 1]?.visibility = View.INVISIBLE
                } else {
                    mLineLeft[count - 1]?.visibility = View.VISIBLE
                }
                if (count == it.size) {
                    mLineRight[count - 1]?.visibility = View.INVISIBLE
                } else {
                    mLineRight[count - 1]?.visibility = View.VISIBLE
                }
                mTxtTab[count - 1]?.text = model.tabSubtitle
                // The model's position field is used as an image resource id.
                mImgTab[count - 1]?.setImageResource(model.position)
                // getTabAt returns null when there are fewer tabs than models. The safe call then
                // skips attaching that view.
                binding.tabs.getTabAt(count - 1)?.customView = mLinearLayout[count - 1]
            }
        }

        // select the first tab whose document still needs to be uploaded

        var itemCount = 0
        // The first match wins. Under point-based KYC, an AddressProof step is chosen while total
        // points are below 100 (for example 80), whatever its count. Any other step is chosen when
        // its count is UnVerified or Rejected. If nothing matches, the pager stays on its default
        // page.
        tabModels?.let {
            for (model in it) {
                itemCount++
                if (model.tabTitle.equals("AddressProof", true) &&
                    CountryManager.getInstance().getConfigHolder().isPointBasedKyc() &&
                    KycHelper.loadKycStatus().totalPoints < 100
                ) {
                    selectedTab = itemCount - 1;
                    binding.viewpager.currentItem = selectedTab
                    break;
                } else if (model.count == VerificationStatus.UnVerified.value || model.count == VerificationStatus.Rejected.value) {
                    selectedTab = itemCount - 1
                    binding.viewpager.currentItem = selectedTab
                    break
                }
            }
        }

        // Runs after the automatic choice, so a tab passed in the intent always overrides it.
        if (intentTabType > -1) {
            selectedTab = intentTabType
            binding.viewpager.currentItem = selectedTab
        }
        // A new presenter is created and attached each time the view is created.
        callbackHolder = SkipVideoPresenter()
        callbackHolder?.attachView(this)
    }

    /**
     * The gate runs only for three or four models. With any other size, this method changes
     * neither paging nor selectedTab. For position p, the earlier tabs are checked in order, and
     * the first one that is UnVerified or Rejected becomes current. For example, with four models,
     * if position 3 is selected while tab 0 is verified and tab 1 is rejected, the snackbar names
     * tab 1 and tab 3, the pager moves to 1 and paging is turned off.
     */
    override fun onTabSelected(tab: Tab) {
        val size: Int? = tabModels?.size
        // Statuses are looked up by each model's tabTitle through KycHelper, not read from the
        // model's own count field.
        if (size == 3 || size == 4) {
            val position = tab.position
            if (position == 1) {
                if (KycHelper.getDocumentStatus(tabModels?.get(0)?.tabTitle) == VerificationStatus.UnVerified.value
                    || KycHelper.getDocumentStatus(tabModels?.get(0)?.tabTitle) == VerificationStatus.Rejected.value
                ) {
                    if (showHint) {
                        Utils.showErrorSnackbar(
                            context,
                            "Kindly upload " + tabModels?.get(0)?.tabSubtitle + " before proceeding to " + tabModels?.get(1)?.tabSubtitle
                        )
                    } else {
                        showHint = true
                    }
                    binding.viewpager.currentItem = 0
                    binding.viewpager.setPagingEnabled(false)
                    return
                }
            } else if (position == 2) {
                if (KycHelper.getDocumentStatus(tabModels?.get(0)?.tabTitle) == VerificationStatus.UnVerified.value
                    || KycHelper.getDocumentStatus(tabModels?.get(0)?.tabTitle) == VerificationStatus.Rejected.value
                ) {
                    if (showHint) {
                        Utils.showErrorSnackbar(
                            context,
                            "Kindly upload " + tabModels?.get(0)?.tabSubtitle + " before proceeding to " + tabModels?.get(2)?.tabSubtitle
                        )
                    } else {
                        showHint = true
                    }
                    binding.viewpager.currentItem = 0
                    binding.viewpager.setPagingEnabled(false)
                    return
                }
                if (KycHelper.getDocumentStatus(tabModels?.get(1)?.tabTitle) == VerificationStatus.UnVerified.value
                    || KycHelper.getDocumentStatus(tabModels?.get(1)?.tabTitle) == VerificationStatus.Rejected.value
                ) {
                    if (showHint) {
                        Utils.showErrorSnackbar(
                            context,
                            "Kindly upload " + tabModels?.get(1)?.tabSubtitle + " before proceeding to " + tabModels?.get(2)?.tabSubtitle
                        )
                    } else {
                        showHint = true
                    }
                    binding.viewpager.currentItem = 1
                    binding.viewpager.setPagingEnabled(false)
                    return
                }
            } else if (size == 4 && position == 3) {
                if (KycHelper.getDocumentStatus(tabModels?.get(0)?.tabTitle) == VerificationStatus.UnVerified.value
                    || KycHelper.getDocumentStatus(tabModels?.get(0)?.tabTitle) == VerificationStatus.Rejected.value
                ) {
                    if (showHint) {
                        Utils.showErrorSnackbar(
                            context,
                            "Kindly upload " + tabModels?.get(0)?.tabSubtitle + " before proceeding to " + tabModels?.get(3)?.tabSubtitle
                        )
                    } else {
                        showHint = true
                    }
                    binding.viewpager.currentItem = 0
                    binding.viewpager.setPagingEnabled(false)
                    return
                }
                if (KycHelper.getDocumentStatus(tabModels?.get(1)?.tabTitle) == VerificationStatus.UnVerified.value
                    || KycHelper.getDocumentStatus(tabModels?.get(1)?.tabTitle) == VerificationStatus.Rejected.value
                ) {
                    if (showHint) {
                        Utils.showErrorSnackbar(
                            context,
                            "Kindly upload " + tabModels?.get(1)?.tabSubtitle + " before proceeding to " + tabModels?.get(3)?.tabSubtitle
                        )
                    } else {
                        showHint = true
                    }
                    binding.viewpager.currentItem = 1
                    binding.viewpager.setPagingEnabled(false)
                    return
                }
                if (KycHelper.getDocumentStatus(tabModels?.get(2)?.tabTitle) == VerificationStatus.UnVerified.value
                    || KycHelper.getDocumentStatus(tabModels?.get(2)?.tabTitle) == VerificationStatus.Rejected.value
                ) {
                    if (showHint) {
                        Utils.showErrorSnackbar(
                            context,
                            "Kindly upload " + tabModels?.get(2)?.tabSubtitle + " before proceeding to " + tabModels?.get(3)?.tabSubtitle
                        )
                    } else {
                        showHint = true
                    }
                    binding.viewpager.currentItem = 2
                    binding.viewpager.setPagingEnabled(false)
                    return
                }
            }
            // Reached for position 0, or when every earlier document passed. Paging comes back on
            // and the position is recorded.
            binding.viewpager.setPagingEnabled(true);
            selectedTab = tab.position
        }
    }

    /**
     * Goes to the bank web page only when the coin list is non-empty and the user lacks a pending
     * or verified bank account. For that check, only the first account in the cached list is
     * examined. At least one coin must also allow buying. Otherwise the main screen opens on the
     * portfolio tab.
     */
    override fun onConfirm() {
        var isAnyBuyAllowed = false
        if (CoinManager.getInstance().getCoinList()?.coinArrayList != null && CoinManager.getInstance()
                .getCoinList()!!.coinArrayList.size > 0
        ) {
            // Account details come from a JSON string cached in preferences under
            // "GET_ACCOUNT_DETAILS". An empty or missing string makes Gson return null, which
            // counts as having no bank account.
            val accountDetail = Gson().fromJson<ResponseGetAccountDetail>(
                PreferenceStore.getString("GET_ACCOUNT_DETAILS"),
                ResponseGetAccountDetail::class.java
            )
            val hasBankAccount = accountDetail != null && accountDetail.bankAccounts.bankAccountList != null && accountDetail.bankAccounts.bankAccountList.size > 0
            // a pending or verified bank account keeps the user away from the bank page
            if (!hasBankAccount || (accountDetail.bankAccounts.bankAccountList[0].bankVerificationStatusId != BankDocStatus.Pending.value && accountDetail.bankAccounts.bankAccountList[0].bankVerificationStatusId != BankDocStatus.Verified.value)) {
                // Stops at the first coin that allows buying. One such coin is enough.
                for (coin in CoinManager.getInstance().getCoinList()!!.coinArrayList) {
                    if (coin.isBuyAllowed) {
                        isAnyBuyAllowed = true
                        break
                    }
                }
            }
        }
        if (isAnyBuyAllowed) {
            // The hosting activity is finished after the bank page starts, so going back does not
            // return here.
            BankWebViewActivity.Launcher.start(activity)
            activity?.finish()
        } else {
            val intent = Intent(requireContext(), MainActivity::class.java)
            // NEW_TASK together with CLEAR_TASK clears the current task, making the main screen
            // its only activity. The hosting activity goes with it, even though it is not finished
            // directly.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            // Tells MainActivity which of its tabs to open.
            intent.putExtra("intentMainActivitySelectTab", "mainActivityPortfolioTab")
            startActivity(intent)
        }
    }
}
