/*
 * Shows the saved send contacts for the coin currently selected in CoinManager, as a
 * pull-to-refresh list. onViewCreated reads the arguments, wires up the RecyclerView, the swipe
 * helper and the activity-scoped SendAddressViewModel, then calls refreshContacts. refreshContacts
 * reloads contacts from the whitelist DAO and decides which views are visible. onRefresh runs a
 * network fetch on an IO thread and hands the result to a ContactsSubscriber built with the view
 * model. An ErrorState from the view model's uiStateData leads back into refreshContacts, and
 * fetchCount limits the automatic network refreshes that refreshContacts starts to one.
 */
package app.sendaddress

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import apicalls.RateAlertListOrWhitelistCall
import apicalls.SingletonHolder
import apicalls.TypedApiFetch
import app.auth2.AddressWhitelistManager
import com.bumptech.glide.Glide
import app.ui.actions.UiActionTask
import app.databinding.RefreshListBaseBinding
import app.dispatch3.WhitelistAlertRunnable
import app.auth.CodingUtils
import app.logging.Logger2
import app.ui.base.BaseFragment
import app.ui.clicklisteners.ActionClickListener
import app.ui.clicklisteners.SwitchClickListener
import app.ui.common2.SwipeCallback
import app.ui.SpacingItemDecoration
import app.ui.sendaddress.ContactsSubscriber
import app.ui.sendaddress.cryptoWithdrawalStatusJob
import app.ui.sendaddress.SendAddressViewModel
import app.ui.sendaddress.SendAddressViewModel.ViewState
import app.ui.sendaddress.SendReceiveFragment
import app.ui.sendaddress.VerificationSubscriber
import android.app.Activity
import androidx.core.content.ContextCompat
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ralrevik.application.R
import ralrevik.application.Ralrevik
import ralrevik.application.data.local.database.model.ContactData
import ralrevik.application.data.managers.CoinManager
import ralrevik.application.data.managers.CountryManager
import ralrevik.application.data.models.MessageEvent
import ralrevik.application.data.remote.apimanager.ApiEventType
import ralrevik.application.utils.NetworkUtils
import ralrevik.application.utils.Utils
import java.math.BigDecimal
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SendAddressFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Null until onCreateView inflates the layout, so every view access goes through safe calls.
     */
    var binding: RefreshListBaseBinding? = null
    /**
     * Created lazily in setupAdapter once an activity is attached, then reused. refreshContacts
     * does almost nothing while this is still null.
     */
    private var adapter: ContactAdapter? = null
    /**
     * The same list object is handed to the adapter, so changes here show up after
     * notifyDataSetChanged. It may hold a null entry, which refreshContacts appends after the real
     * contacts.
     */
    private var contacts: ArrayList<ContactData?>? = null
    /**
     * Captured in onViewCreated and read again by buildContactBundle for buyPaymentTypeId.
     */
    private var arguments: Bundle? = null
    /**
     * Must be assigned in onViewCreated before the first setupAdapter call. Reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var controller: LayoutAnimationController
    val logTag = "SendAddressFrag"
    /**
     * Recomputed on every refreshContacts call and pushed into the adapter by setupAdapter.
     */
    private var expressMode = false
    private var infoText: String? = ""
    /**
     * Counts the network refreshes that refreshContacts starts on its own. Once it is 1, later
     * calls start none; a user's pull-to-refresh does not change it.
     */
    private var fetchCount = 0
    /**
     * Set only from a positive buySatoshiSendAmount argument. It stays 0 otherwise, which turns
     * off the amount fields in buildContactBundle.
     */
    private var buySatoshiAmount: Long = 0
    private var hasPendingAddress = false
    private var viewModel: SendAddressViewModel? = null

    /**
     * Rebuilds the list from the local DAO and sets the visibility of the list, title, footer and
     * empty views. The spinner is stopped first, so this also ends any pull-to-refresh in
     * progress. If adapter is null, only the list is cleared.
     */
    fun refreshContacts(msg: String?, expressMode: Boolean?) {
        if (binding != null && binding!!.refreshLayout != null && binding!!.refreshLayout!!.isRefreshing) {
            binding!!.refreshLayout!!.isRefreshing = false
        }
        contacts?.clear()
        if (adapter != null) {
            adapter!!.notifyDataSetChanged()
            val contactDao = AddressWhitelistManager.contactDao
            var pendingContacts: List<ContactData?>? = null
            if (contactDao != null) {
                // Reads the stored contacts of type BitcoinSent for the selected coin's currency
                // symbol.
                pendingContacts = contactDao.getContactsByIdAndType(
                    ContactData.ContactType.BitcoinSent.value,
                    CoinManager.getInstance().selectedCoin.currencySymbol
                )
            }
            val contactDao2 = AddressWhitelistManager.contactDao
            var count: Long? = null
            if (contactDao2 != null) {
                // The Long returned here is used only as a count. Any positive value adds one null
                // entry at the end of the list.
                count = contactDao2.insertContactByIdAndType(
                    ContactData.ContactType.BitcoinSent.value,
                    CoinManager.getInstance().selectedCoin.currencySymbol
                )
            }
            // The list was just cleared, so this drops GUIDs repeated within the DAO result,
            // ignoring case. For example, "ab12" followed by "AB12" keeps only the first contact.
            if (pendingContacts != null && pendingContacts.isNotEmpty()) {
                for (contact in pendingContacts) {
                    hasPendingAddress = false
                    if (contacts?.any {
                            it?.GUID.equals(
                                contact?.GUID,
                                ignoreCase = true
                            )
                        } != true) {
                        contacts?.add(contact)
                    }
                }
            }
            if ((count ?: 0L) > 0L) {
                contacts?.add(null)
            }
            if (binding != null && binding!!.refreshLayout != null && binding!!.refreshLayout!!.isRefreshing) {
                binding!!.refreshLayout!!.isRefreshing = false
            }
            // A null flag counts as false. A selected coin with isExpressListing forces express
            // mode on, even when the caller passed false.
            this.expressMode = expressMode ?: false
            infoText = msg
            if (!this.expressMode) {
                if (CoinManager.getInstance().selectedCoin!!.isExpressListing) {
                    this.expressMode = true
                }
            }

            setupAdapter()
            // Any contact still in Pending whitelist status starts one network refresh, as long as
            // no automatic refresh has run yet.
            if (contacts != null && contacts!!.size > 0) {
                for (addressItem in contacts!!) {
                    if (addressItem != null && addressItem.AddressWhiteListStatus == ContactData.AddressTypes.Pending.value) {
                        hasPendingAddress = true
                        break
                    }
                }
                if (hasPendingAddress) {
                    hasPendingAddress = false

                    if (fetchCount == 0) {
                        fetchCount++
                        onRefresh()
                    }
                }
                binding?.titleText?.visibility = View.GONE
                binding?.listView?.visibility = View.VISIBLE
            } else {
                binding?.titleText?.visibility = View.VISIBLE
                binding?.listView?.visibility = View.GONE

                if (fetchCount == 0) {
                    fetchCount++
                    onRefresh()
                } else {
                    binding?.titleText?.visibility = View.VISIBLE
                    binding?.listView?.visibility = View.GONE
                }
            }

            // Express mode hides the action, title, footer and content views. When the list is
            // empty, it shows the empty container with the coin's icon, the caller's message as
            // title and a footer link.
            if (this.expressMode == true) {
                binding?.actionText?.visibility = View.GONE
                binding?.titleText?.visibility = View.GONE
                binding?.emptyContainer?.visibility = View.GONE
                binding?.footerText?.visibility = View.GONE
                binding?.contentLayout?.visibility = View.GONE
                if (contacts == null || contacts!!.size < 1) {
                    binding?.listView?.visibility = View.GONE
                    binding?.emptyContainer?.visibility = View.VISIBLE
                    binding?.titleText?.visibility = View.VISIBLE
                    binding?.footerText?.visibility = View.VISIBLE
                    binding?.emptyFooter?.visibility = View.GONE
                    if (binding?.iconView != null) {
                        Glide.with(requireContext()).load(CoinManager.getInstance().selectedCoin!!.iconV3Blue)
                            .centerCrop().into(binding!!.iconView!!).waitForLayout()
                    }
                    binding?.titleText?.text = infoText

                    // The span covers the whole "Read more" text. LinkMovementMethod is what lets
                    // TextView pass taps to the ClickableSpan.
                    val ss = SpannableStringBuilder("Read more")
                    binding?.footerText?.movementMethod = LinkMovementMethod.getInstance()
                    ss.setSpan(ReadMoreClickableSpan(this), 0, ss.length, 0)
                    binding?.footerText?.text = ss
                }
            } else {
                // Each of the three fetchCount checks increments it before calling onRefresh, so
                // one call starts at most one refresh.
                if (fetchCount == 0) {
                    fetchCount++
                    onRefresh()
                }
            }
        }
    }

    /**
     * Builds the adapter once, then pushes the current express flag and contacts reference into
     * it. It reattaches the adapter, notifies it and replays the fall-down layout animation, so it
     * relies on controller already being set.
     */
    fun setupAdapter() {
        if (adapter == null) {
            if (activity != null) adapter = ContactAdapter(this, activity!!, contacts)
        }
        if (adapter != null) adapter!!.expressMode = expressMode
        if (adapter != null) adapter!!.contacts = contacts
        binding?.listView?.adapter = adapter
        binding?.listView?.layoutAnimation = controller
        adapter?.notifyDataSetChanged()
        binding?.listView?.scheduleLayoutAnimation()
    }

    private fun setupObserver() {
        if (viewModel != null) {
            // Starts cryptoWithdrawalStatusJob on the IO dispatcher inside viewModelScope, with
            // the view model's exception handler catching failures. The job is tied to the view
            // model, not to this view.
            viewModel!!.viewModelScope.launch(Dispatchers.IO.plus(viewModel!!.exceptionHandler)) { viewModel!!.cryptoWithdrawalStatusJob() }
        }
        // The observer uses the activity as lifecycle owner, so it stays registered as long as the
        // activity does. Only ErrorState is acted on: its message and flag become refreshContacts'
        // text and express flag.
        viewModel?.uiStateData?.observe(requireActivity(),
            Observer<SendAddressViewModel.ViewState?> { viewState: SendAddressViewModel.ViewState? ->
                when (viewState) {
                    is SendAddressViewModel.ViewState.ErrorState -> {
                        refreshContacts(viewState.message, viewState.flag)
                    }


                    else -> Unit
                }
            })
    }

    fun showLoader() = showProgress()

    fun hideLoader() = hideProgress()

    /* shows a prompt asking the user to verify the account */
    fun showVerifyAccountPrompt() {
        binding?.titleText?.visibility = View.VISIBLE
        binding?.listView?.visibility = View.GONE
        // Html.fromHtml treats "\n" as ordinary whitespace, so the text and the link render on one
        // flowing line.
        binding?.titleText?.text = Html.fromHtml("Please verify your account to get receiving address.\n" +
                "<font ><b> <i> <a  href=>  verify now </a></i></b></font>")
        binding?.actionText?.visibility = View.GONE
        // Makes the whole title text the tap target for the prompt's action.
        binding?.titleText?.setOnClickListener(ActionClickListener(this, 13))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Hides the soft keyboard from whichever view in the activity has focus. Any exception is
        // logged rather than thrown.
        try {
            if (activity != null) {
                val view = activity?.currentFocus
                val imm =
                    activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.hideSoftInputFromWindow(view?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        } catch (e: Exception) {
            Logger2.logException(e, logTag, "onActivityCreated")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored. Both handled request codes show the optional
        // "message" extra first.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 456) {
                if (data != null && data.hasExtra("message")) {
                    val extra = data.extras
                    showMessage(extra?.getString("message"))
                }
                // This code reloads from the local store only, with an empty message and express
                // mode off.
                refreshContacts("", false)
            } else if (requestCode == 457) {
                if (data != null && data.hasExtra("message")) {
                    val extra = data.extras
                    showMessage(extra?.getString("message"))
                }
                // This code goes back to the server instead of the local store.
                onRefresh()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Paired with the unregister in onDetach, so events reach this fragment only while it is
        // attached.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.refresh_list_base, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val flag = SendReceiveFragment.flag
    }

    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(messageEvent: MessageEvent) {
        // EventBus by default calls subscribers on the posting thread, so both cases move their
        // work to the UI thread. If no activity is attached, the event is dropped.
        val type = messageEvent.type
        if (type == ApiEventType.WhiteListNotificationAlert.value) {
            activity?.runOnUiThread(WhitelistAlertRunnable(this, 29))
        } else if (type == ApiEventType.SendAddressListUdate.value) {
            activity?.runOnUiThread(UiActionTask(this, 5))
        }
    }

    /**
     * Shows the spinner, then fetches contacts through a Single that runs the call on the IO
     * scheduler and delivers on the main thread. The spinner is turned off by refreshContacts.
     */
    override fun onRefresh() {
        if (activity != null) {
            if (!activity!!.isFinishing) CodingUtils.hideKeyboard(activity)
        }
        binding?.refreshLayout?.isRefreshing = true
        if (viewModel != null) {
            val uiState = viewModel!!.uiState
            try {
                if (NetworkUtils.isNetworkAvailable()) {
                    SingletonHolder.getInstance()
                    val single = Single.fromCallable(TypedApiFetch(5))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                    val subscriber = ContactsSubscriber(viewModel!!)
                    single.subscribe(subscriber)
                    // Keeping the subscriber in the view model's disposables lets the request be
                    // disposed together with the view model.
                    viewModel!!.disposables.add(subscriber)
                } else {
                    // Without a network, this posts an ErrorState with an empty message and
                    // express mode off, then a message for the user.
                    uiState.setValue(ViewState.ErrorState("", false))
                    uiState.setValue(ViewState.MessageState("No network connection."))
                }
            } catch (e: Exception) {
                // A failure while building or subscribing the request is reported the same way as
                // a missing network, without the message.
                uiState.setValue(ViewState.ErrorState("", false))
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The steps below depend on their order. controller and contacts must exist before
        // setupAdapter and refreshContacts run at the end.
        arguments = getArguments()
        viewModel = ViewModelProvider(requireActivity()).get(SendAddressViewModel::class.java)
        // A non-empty verificationcode argument starts a verification request, with
        // ToggleState(true) posted first. The result goes to a VerificationSubscriber that holds
        // the view model.
        if (arguments != null && arguments!!.containsKey("verificationcode")) {
            if (!TextUtils.isEmpty(arguments?.getString("verificationcode"))) {
                val code = arguments?.getString("verificationcode", "")
                if (viewModel != null) {
                    val uiState = viewModel!!.uiState
                    if (NetworkUtils.isNetworkAvailable()) {
                        uiState.setValue(ViewState.ToggleState(true))
                        SingletonHolder.getInstance()
                        val single = Single.fromCallable(RateAlertListOrWhitelistCall(code, 1))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                        val subscriber = VerificationSubscriber(viewModel!!)
                        single.subscribe(subscriber)
                        viewModel!!.disposables.add(subscriber)
                    } else {
                        uiState.setValue(ViewState.MessageState("No network connection."))
                    }
                }
            }
        }
        if (arguments != null && arguments!!.containsKey("buySatoshiSendAmount")) {
            // Zero or negative amounts are ignored, leaving buySatoshiAmount at 0.
            if (arguments!!.getLong("buySatoshiSendAmount", 0) > 0) {
                buySatoshiAmount = arguments!!.getLong("buySatoshiSendAmount", 0)
            }
        }
        controller = AnimationUtils.loadLayoutAnimation(
            activity,
            R.anim.layout_animation_fall_down
        )
        // On a fresh instance expressMode is still false here, so the coin's screen text is shown
        // until refreshContacts decides otherwise.
        if (!expressMode) binding?.titleText?.text =
            CoinManager.getInstance().selectedCoin!!.sendAddressListScreenText
        // A new empty list is created on every view creation. The adapter picks it up in
        // setupAdapter.
        contacts = ArrayList()
        binding?.listView?.setHasFixedSize(true)
        // space between contacts
        binding?.listView?.addItemDecoration(
            SpacingItemDecoration(
                Utils.dpToPixels(
                    activity?.resources?.displayMetrics, 16
                ), 1
            )
        )
        // setup swipe handling
        val swipeCallback = SwipeCallback(activity, SwipeActionListener(this))
        // Setup ItemTouchHelper
        ItemTouchHelper(swipeCallback).attachToRecyclerView(binding?.listView)
        binding?.listView?.layoutManager = LinearLayoutManager(activity)
        // This decoration gets the same SwipeCallback that ItemTouchHelper uses.
        binding?.listView?.addItemDecoration(CardItemDecoration(swipeCallback, this))

        // ask for account verification when sending and receiving are not available
        if (CountryManager.getInstance().configHolder!!.isAllowed()) {
            if (!CountryManager.getInstance().getConfigHolder().countryDetail!!.isAllowsSending && !CountryManager.getInstance().getConfigHolder().countryDetail!!.isAllowsReceiving) if (!Ralrevik.getInstance().appComponent.isAccountVerified()) showVerifyAccountPrompt()
        } else {
            if (!Ralrevik.getInstance().appComponent.isAccountVerified()) showVerifyAccountPrompt()
        }
        // ViewModelProvider with the same activity returns the same instance fetched at the start
        // of this method.
        viewModel = ViewModelProvider(requireActivity()).get(SendAddressViewModel::class.java)
        setupObserver()
        setupAdapter()
        binding?.actionText?.setOnClickListener(SwitchClickListener(this, 21))
        // refresh listener
        binding?.refreshLayout?.setOnRefreshListener(this)
        if (activity != null) {
            binding?.refreshLayout?.setColorSchemeColors(
                ContextCompat.getColor(
                    activity!!,
                    R.color.zp_orange
                ), ContextCompat.getColor(activity!!, R.color.zp_blue), ContextCompat.getColor(
                    activity!!, R.color.zp_orange
                ), ContextCompat.getColor(activity!!, R.color.zp_blue)
            )
        }
        // The first load reads local contacts. Through fetchCount, it also starts the first
        // network refresh.
        refreshContacts("", false)

    }

    /**
     * The contact must not be null, or the !! throws a NullPointerException. The bundle carries
     * the decrypted number and name, the type, the GUID, the whitelist status and the exchange and
     * beneficiary names. isBitcoinSendScreen is set to true.
     */
    fun buildContactBundle(contact: ContactData?): Bundle {
        val bundle = Bundle()
        bundle.putString("ContactNumber", contact!!.getDescryptedMobileNumber())
        bundle.putString("ContactName", contact.getDecryptedName())
        bundle.putInt("ContactType", contact.Type)
        bundle.putString("GUID", contact.GUID)
        bundle.putInt("addressWhiteListStatus", contact.AddressWhiteListStatus)
        bundle.putBoolean("isBitcoinSendScreen", true)
        bundle.putString("intentExchangeName", contact.ExchangeName)
        bundle.putString("intentBeneName", contact.BeneName)
        // Only a positive buy amount adds BitcoinValue. It is the raw long wrapped in a BigDecimal
        // and formatted by CodingUtils.formatScaled, using the selected coin's totalDecimalPlaces
        // for both scale arguments.
        if (buySatoshiAmount > 0) {
            val amountInSatoshi = BigDecimal.valueOf(
                buySatoshiAmount
            )
            val formattedValue = CodingUtils.formatScaled(
                CoinManager.getInstance().selectedCoin!!.totalDecimalPlaces,
                CoinManager.getInstance().selectedCoin!!.totalDecimalPlaces,
                amountInSatoshi
            )
            // buyPaymentTypeId is copied only when the fragment's arguments contain it. It
            // defaults to 0 if the stored value cannot be read as an Int.
            if (arguments != null && arguments!!.containsKey("buyPaymentTypeId")) {
                bundle.putInt(
                    "buyPaymentTypeId",
                    arguments!!.getInt("buyPaymentTypeId", 0)
                )
            }
            bundle.putString("BitcoinValue", formattedValue)
            if (arguments != null && arguments!!.containsKey("buyPaymentTypeId")) {
                bundle.putInt(
                    "buyPaymentTypeId",
                    arguments!!.getInt("buyPaymentTypeId")
                )
            }
            bundle.putString("BitcoinValue", formattedValue)
        }
        return bundle
    }

    companion object {

        const val UNSET_FLAG = 0

    }
}
