/*
 * Shows the receive addresses stored for the selected coin and keeps them in step with the server.
 * onViewCreated builds the list, the adapter and the refresh and title handlers.
 * syncReceiveBitcoin asks ApiManager2 for a server sync. onEvent is registered on EventBus only
 * between onResume and onPause; it takes the ReceiveAddressListResponse and either shows an
 * express-listing notice or calls setReceiveAddressAdapter, which reloads rows from the local
 * contact DAO. The adapter holds the same contacts list the fragment fills, so that list is only
 * cleared and refilled in place. Each entry point repeats one country and account access check and
 * falls back to showVerifyAccountPrompt when it fails.
 */
package app.receive

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.auth.CodingUtils
import app.auth2.AddressWhitelistManager
import app.databinding.RefreshListBinding
import app.firebase.listeners.ReceiveAddressListener
import app.logging.Logger
import welbero.WelbeRoFragment
import app.prefs.PreferenceStore
import app.ui.SpacingItemDecoration
import com.bumptech.glide.Glide
import app.ui.base.BaseActivity
import app.ui.base.BaseFragment
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import ralrevik.application.R
import ralrevik.application.Ralrevik
import ralrevik.application.data.local.database.model.ContactData
import ralrevik.application.data.managers.CoinManager
import ralrevik.application.data.managers.CountryManager
import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.data.models.Event
import ralrevik.application.data.models.MessageEvent
import ralrevik.application.data.models.RalreVikEvent
import ralrevik.application.data.models.firebase.settings.CoinAddressAlert
import ralrevik.application.data.remote.apimanager.ApiEventType
import ralrevik.application.data.remote.apimanager.ApiManager2
import ralrevik.application.data.remote.apimanager.ApiResultCode
import ralrevik.application.data.remote.apimanager.AnalyticsProvider
import ralrevik.application.data.remote.apimanager.responses.ReturnReceiveAddressList
import ralrevik.application.ui.intro.IntroActivity
import ralrevik.application.ui.kyc.KYCPrefixActivity
import ralrevik.application.ui.sendrecieveaddress.SendReceiveAddressActivity
import ralrevik.application.ui.webview.WebViewForLinksActivity
import ralrevik.application.utils.NetworkUtils
import ralrevik.application.utils.Utils

/**
 * openNewBitcoinScreen acts only when the host is a SendReceiveAddressActivity, and
 * syncReceiveBitcoin calls the API only when the host is a BaseActivity.
 */
class ReceiveAddressFragment : BaseFragment() {
    /**
     * Host activity cached in onViewCreated and used as the Context for intents, the snackbar and
     * the layout manager; it is null until the view exists.
     */
    private var activity: FragmentActivity? = null
    /**
     * Set in onCreateView; every view access goes through ?., so calls made before that leave the
     * UI untouched.
     */
    var binding: RefreshListBinding? = null

    /**
     * Shared by reference with the adapter; setReceiveAddressAdapter clears and refills it, so
     * replacing the instance would leave the adapter on a stale list.
     */
    val contacts = ArrayList<ContactData>()
    var adapter: ContactAdapter? = null
    /**
     * Public so other code can set it; while true, a title tap does not open the new-address
     * screen.
     */
    var isLoadingMore = false
    private lateinit var layoutAnimation: LayoutAnimationController
    /**
     * True when a stored coin address alert names the selected coin; it is passed to the adapter
     * at construction, so it must be settled before the adapter is built.
     */
    private var hasMatchingAlert = false
    private val coinAddressAlerts = ArrayList<CoinAddressAlert>()
    private var alertMessage: String? = ""
    /**
     * Set by onEvent for express listings; no method here resets it, so setReceiveAddressAdapter
     * skips its empty-text rule for the rest of the fragment's life.
     */
    private var isExpressListing: Boolean = false
    /**
     * Server error text from the last express-listing reply, shown as the empty-state message.
     */
    private var errorMessage: String? = ""
    /**
     * Records that a sync was already started because no default address was found, so the next
     * reload does not start another.
     */
    private var isDefaultSyncRequested = false

    /**
     * Reloads the selected coin's contacts from the local DAO into the shared list and decides
     * whether another server sync is needed. The access check runs before the try, so a null
     * configHolder or countryDetail throws to the caller. When access is denied the list is left
     * as it was and the verify prompt is shown instead.
     */
    fun setReceiveAddressAdapter() {
        val isAllowedForSending: Boolean
        // Access holds when the country config is allowed and the country permits sending or
        // receiving or the app component permits receiving; when the config is not allowed, only
        // the app component decides.
        if (CountryManager.getInstance().configHolder!!.isAllowed()) {
            if (CountryManager.getInstance().getConfigHolder().countryDetail!!.isAllowsSending || CountryManager.getInstance().getConfigHolder().countryDetail!!.isAllowsReceiving ||
                Ralrevik.getInstance().appComponent.isReceiveAllowed()
            )
                isAllowedForSending = true
            else {
                showVerifyAccountPrompt()
                isAllowedForSending = false
            }
        } else {
            if (Ralrevik.getInstance().appComponent.isReceiveAllowed())
                isAllowedForSending = true
            else {
                showVerifyAccountPrompt()
                isAllowedForSending = false
            }
        }
        if (isAllowedForSending) {
            try {
                contacts.clear()
                // Rows are filtered by the receive contact type and the selected coin's currency
                // symbol; a null DAO or a null result leaves the list empty.
                val contactList =
                    AddressWhitelistManager.contactDao?.getContactsByIdAndType(
                        ContactData.ContactType.BitcoinReceive.value,
                        CoinManager.getInstance().selectedCoin.currencySymbol
                    )
                contactList?.let { contacts.addAll(it) }
                // The list was mutated in place, so the adapter must be told to rebind.
                adapter?.notifyDataSetChanged()

                binding?.emptyText?.visibility = View.GONE
                // Empty-text rule for normal coins: 1 row makes it VISIBLE, 3 rows make it GONE,
                // and 0 rows keep the GONE set just above.
                if (!isExpressListing) {
                    try {
                        if (contacts.size > 0) {
                            if (contacts.size > 1) {
                                binding?.emptyText?.visibility = View.GONE
                            } else {
                                binding?.emptyText?.visibility = View.VISIBLE
                            }
                        }
                    } catch (e: Exception) {
                        Logger.i(e, TAG, "displayMessage")
                    }
                }

                // Trace: a first reload with 2 rows and no default sets the flag and syncs; when
                // the reply triggers a reload and there is still no default, the flag is cleared
                // and the rows animate in without another sync.
                if (contacts.size >= 1) {
                    // Without a default address a fresh sync is needed before showing the list
                    val isDefaultReceiveAddressExists = contacts.any { it.isDefault }
                    // One sync per missing default: a reply that still has none shows the list.
                    if (!isDefaultReceiveAddressExists && isDefaultSyncRequested) {
                        isDefaultSyncRequested = false
                        binding?.recyclerView?.scheduleLayoutAnimation()
                    } else {
                        if (!isDefaultReceiveAddressExists) {
                            isDefaultSyncRequested = true
                            syncReceiveBitcoin()
                        } else {
                            isDefaultSyncRequested = false
                            binding?.recyclerView?.scheduleLayoutAnimation()
                        }
                    }
                } else {
                    // An empty local list always asks the server without setting the flag. onEvent
                    // reloads only when the reply carries contacts, so an empty reply ends the
                    // round trip.
                    syncReceiveBitcoin()
                }
            } catch (e: Exception) {
                Logger.i(e, TAG, "setReceiveAddressAdapter")
            }
        }
    }

    /**
     * Pushes a WelbeRoFragment carrying the given bundle onto the host and logs an analytics event
     * with the selected coin symbol. The keyboard is hidden first, and a missing activity throws
     * there, outside the try.
     */
    fun openNewBitcoinScreen(bundle: Bundle?) {
        CodingUtils.hideKeyboard(
            getActivity() ?: throw IllegalArgumentException(
                "Required value was null."
            )
        )
        try {
            // Any other host makes this call do nothing beyond hiding the keyboard.
            if (getActivity() != null && getActivity() is SendReceiveAddressActivity) {
                val fragment = WelbeRoFragment()
                fragment.arguments = bundle
                (getActivity() as SendReceiveAddressActivity).showFragment(fragment, TAG, true)
                val currencySymbol = CoinManager.getInstance().selectedCoinSymbol
                val dataMap: MutableMap<String, Any> = HashMap()
                dataMap["coin"] = currencySymbol
                AnalyticsManager.sendEvent(
                    RalreVikEvent(
                        AnalyticsProvider.CleverTapAnalytics.value,
                        "wallet-add-receive-tap",
                        dataMap
                    )
                )
            }
        } catch (e: Exception) {
            Logger.i(e, TAG, "OpenNewBitcoinScreen")
        }
    }

    /**
     * Replaces the empty text with a verify-account message and hides the title, so the
     * add-address entry cannot be reached. The whole text view is the click target; no movement
     * method is set, so the link markup only styles the text.
     */
    private fun showVerifyAccountPrompt() {
        binding?.emptyText?.visibility = View.VISIBLE
        binding?.emptyText?.text =
            Html.fromHtml("Please verify your account to get receiving address.\n<font ><b> <i> <a  href=>  verify now </a></i></b></font>")
        binding?.titleText?.visibility = View.GONE
        binding?.emptyText?.setOnClickListener {
            // A true result from the device-requirement check stops the tap before the KYC flow
            // opens.
            if (Utils.checkForUserDeviceRequirement(activity))
                return@setOnClickListener
            // Opens IntroActivity in KYC-check mode, tagged with this screen as parent and the
            // wallet as source.
            val intent = Intent(activity, IntroActivity::class.java)
            intent.putExtra(KYCPrefixActivity.ParentTag, Event.TagReceiveAddress.value)
            intent.putExtra(
                "introtype",
                IntroActivity.TypeKYCCheck
            )
            intent.putExtra(
                KYCPrefixActivity.Intentsurce,
                KYCPrefixActivity.SourceWallet
            )
            startActivity(intent)
        }
    }

    // Ends a swipe refresh and re-enables the list.
    private fun stopRefreshing() {
        // Does nothing unless a refresh is showing, so a failed sync that was not started by a
        // swipe leaves the list's clickable and enabled state as it was.
        if (binding?.refreshLayout?.isRefreshing == true) {
            binding?.recyclerView?.isClickable = true
            binding?.recyclerView?.isEnabled = true
            binding?.refreshLayout?.isRefreshing = false
        }
    }

    /**
     * Requests a server sync of receive addresses for the selected coin. Denied access or a
     * missing network ends the spinner here; otherwise the spinner runs until onEvent handles the
     * reply. The request uses the host BaseActivity's compositeDisposable; a host of another type
     * makes the cast throw, and the catch logs that.
     */
    fun syncReceiveBitcoin() {
        try {
            val isAllowedForSending: Boolean
            if (CountryManager.getInstance().configHolder!!.isAllowed()) {
                if (CountryManager.getInstance().getConfigHolder().countryDetail!!.isAllowsSending || CountryManager.getInstance().getConfigHolder().countryDetail!!.isAllowsReceiving ||
                    Ralrevik.getInstance().appComponent.isReceiveAllowed()
                )
                    isAllowedForSending = true
                else {
                    isAllowedForSending = false
                    stopRefreshing()
                    showVerifyAccountPrompt()
                    return
                }
            } else {
                if (Ralrevik.getInstance().appComponent.isReceiveAllowed())
                    isAllowedForSending = true
                else {
                    stopRefreshing()
                    showVerifyAccountPrompt()
                    return
                }
            }
            if (isAllowedForSending) {
                if (NetworkUtils.isNetworkAvailable()) {
                    val baseActivity = getActivity() as BaseActivity?
                    baseActivity?.let {
                        ApiManager2.syncReceiveAddress(
                            it.compositeDisposable,
                            it
                        )
                    }
                } else {
                    stopRefreshing()
                    Utils.showErrorSnackbar(activity, "No network connection.")
                }
            }
        } catch (e: Exception) {
            Logger.i(e, TAG, "syncReceiveBitcoinTaskCall")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With retainInstance false the fragment is rebuilt on a configuration change, so flags
        // such as isExpressListing and isDefaultSyncRequested start over.
        retainInstance = false

    }

    companion object {
        val TAG = ReceiveAddressFragment::class.java.simpleName
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without attaching it to the container; the fragment manager
        // attaches the returned root.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.refresh_list, container, false)
        return binding?.root
    }


    /**
     * EventBus subscriber that handles only ReceiveAddressListResponse. The reply's contacts serve
     * only as a count; the rows shown always come from the local DAO through
     * setReceiveAddressAdapter.
     */
    @Subscribe
    fun onEvent(messageEvent: MessageEvent?) {

        if (messageEvent != null) {
            if (messageEvent.type == ApiEventType.ReceiveAddressListResponse.value) {
                val response = messageEvent.data as ReturnReceiveAddressList?
                if (PreferenceStore.getBoolean("isRoomDataBaseVersionUpdate"))
                    PreferenceStore.putBoolean(
                        "isSyncReceiveUpdateCall${CoinManager.getInstance().selectedCoin.currencySymbol}",
                        true
                    )
                try {
                    // The spinner stops before the access check, so a denied user is not left with
                    // a running refresh.
                    stopRefreshing()
                    val isAllowedForSending: Boolean
                    if (CountryManager.getInstance().configHolder!!.isAllowed()) {
                        if (CountryManager.getInstance().getConfigHolder().countryDetail!!.isAllowsSending || CountryManager.getInstance().getConfigHolder().countryDetail!!.isAllowsReceiving ||
                            Ralrevik.getInstance().appComponent.isReceiveAllowed()
                        )
                            isAllowedForSending = true
                        else {
                            showVerifyAccountPrompt()
                            return
                        }
                    } else {
                        if (Ralrevik.getInstance().appComponent.isReceiveAllowed())
                            isAllowedForSending = true
                        else {
                            showVerifyAccountPrompt()
                            return
                        }
                    }

                    // A reply with the XpressCoinList code, or a selected coin flagged as express
                    // listing, puts the screen in express mode and keeps the server error text.
                    if (response != null && response.returncode == ApiResultCode.XpressCoinList.value) {
                        isExpressListing = true
                        errorMessage = response.err
                    } else {
                        if (CoinManager.getInstance().selectedCoin.isExpressListing) {
                            isExpressListing = true
                            errorMessage = response?.err
                        }
                    }

                    if (isExpressListing) {
                        binding?.titleText?.visibility = View.GONE
                        // In express mode with at least one address, the list is shown with the
                        // footer. With none, the list is hidden and the coin icon, the error text
                        // and a Read more link take its place.
                        if ((response?.contacts?.size ?: 0) > 0) {
                            binding?.footerText?.visibility = View.VISIBLE
                            binding?.emptyText?.visibility = View.GONE
                            setReceiveAddressAdapter()
                        } else {
                            binding?.recyclerView?.visibility = View.GONE
                            binding?.container?.visibility = View.VISIBLE
                            binding?.emptyText?.visibility = View.VISIBLE
                            binding?.subtitleText?.visibility = View.VISIBLE
                            binding?.footerText?.visibility = View.GONE
                            binding?.icon?.let {
                                Glide.with(requireContext())
                                    .asBitmap()
                                    .load(CoinManager.getInstance().selectedCoin.iconV3Blue)
                                    .into(it)
                            }
                            binding?.emptyText?.text = errorMessage
                            val builder = SpannableStringBuilder("Read more")
                            // LinkMovementMethod is what lets the ClickableSpan receive taps.
                            binding?.subtitleText?.movementMethod = LinkMovementMethod.getInstance()
                            // The span covers the whole Read more text and opens the in-app web
                            // view for the express-listing page.
                            builder.setSpan(object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    WebViewForLinksActivity.Launcher.start(
                                        context = context!!,
                                        screen = "ralrevik-xpress-listing/",
                                        country = ""
                                    )
                                }
                            }, 0, builder.length, 0)
                            binding?.subtitleText?.text = builder
                        }
                    } else if (response != null) {
                        if ((response.contacts?.size ?: 0) > 0) {
                            setReceiveAddressAdapter()
                        }
                    }
                } catch (e: Exception) {
                    Logger.i(e, TAG, "onEvent")
                    // Logs the whole reply as JSON alongside the error.
                    Logger.j(TAG, Gson().toJson(response) + "Please try again(Code 5)")
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Replies that arrive while the fragment is paused are not delivered here, even if a sync
        // is still running.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        try {
            // register throws if the subscriber is already registered; that exception is logged
            // instead.
            EventBus.getDefault().register(this)
        } catch (e: Exception) {
            Logger.i(e, TAG, "onResume")
        }
    }


    /**
     * Builds the list UI and its handlers. The alert scan must run before the adapter is created,
     * because hasMatchingAlert is passed in at construction. This method does not load contacts
     * from the database, so the list starts with whatever the shared list already holds.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity = getActivity()
        CodingUtils.hideKeyboard(activity)

        // The automatic sync runs once per coin after a database version update; onEvent sets the
        // per-coin key when the reply arrives.
        val isReceiveAPICalled =
            PreferenceStore.getBoolean("isSyncReceiveUpdateCall${CoinManager.getInstance().selectedCoin.currencySymbol}")
        if (PreferenceStore.getBoolean("isRoomDataBaseVersionUpdate") && !isReceiveAPICalled) {
            syncReceiveBitcoin()
        }

        Utils.getCoinAddressAlerts()
        if (Utils.getCoinAddressAlerts().size > 0) {
            coinAddressAlerts.addAll(Utils.getCoinAddressAlerts())
            // Matching is a substring test on full names: an alert named "Bitcoin Cash" contains
            // "Bitcoin" and so matches a coin named Bitcoin. A null alert fullName throws.
            for (alert in coinAddressAlerts) {
                if (alert.fullName!!.contains(CoinManager.getInstance().selectedCoin.fullName)) {
                    hasMatchingAlert = true
                    alertMessage = getString(R.string.address_alert_security_warning)
                }
            }
        }

        layoutAnimation = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation)
        // In express mode the error text set by onEvent stays in place of the coin's default text.
        if (!isExpressListing)
            binding?.emptyText?.text =
                CoinManager.getInstance().selectedCoin.receiveAddressListScreenText
        // No adapter is created when the fragment has no activity, so the list is left without
        // one.
        adapter = getActivity()?.let { fragmentActivity ->
            ContactAdapter(
                // A long click shares the contact; deleting is not offered on this screen.
                this@ReceiveAddressFragment, fragmentActivity, ShareContactFunction(this@ReceiveAddressFragment),
                contacts, hasMatchingAlert
            )
        }
        binding?.recyclerView?.layoutManager = LinearLayoutManager(activity)
        binding?.recyclerView?.adapter = adapter

        // Item spacing is 10 dp, converted to pixels with the current display metrics.
        binding?.recyclerView?.addItemDecoration(
            SpacingItemDecoration(
                Utils.dpToPixels(
                    resources.displayMetrics,
                    10
                ), -1
            )
        )

        binding?.recyclerView?.layoutAnimation = layoutAnimation
        adapter?.notifyDataSetChanged()
        binding?.recyclerView?.scheduleLayoutAnimation()

        // The title, which opens the new-address screen, and the empty text are shown only for
        // coins that allow several receive addresses.
        if (CoinManager.getInstance().selectedCoin.isMultipleReceiveAddressGenerationAllowed) {
            binding?.titleText?.visibility = View.VISIBLE
            binding?.emptyText?.visibility = View.VISIBLE
        } else {
            binding?.titleText?.visibility = View.GONE
            binding?.emptyText?.visibility = View.GONE
        }

        // The access check runs again after the visibility setup, so the verify prompt overrides
        // it when access is denied.
        if (CountryManager.getInstance().configHolder!!.isAllowed()) {
            if (CountryManager.getInstance().getConfigHolder().countryDetail!!.isAllowsSending || CountryManager.getInstance().getConfigHolder().countryDetail!!.isAllowsReceiving ||
                Ralrevik.getInstance().appComponent.isReceiveAllowed()
            ) {
            } else {
                showVerifyAccountPrompt()
            }
        } else {
            if (Ralrevik.getInstance().appComponent.isReceiveAllowed()) {
            } else {
                showVerifyAccountPrompt()
            }
        }

        val color1: Int
        val color2: Int
        val color3: Int
        val color4: Int
        val context = context
        // Refresh colours are set only when a context exists; they alternate red and blue across
        // the four slots.
        if (context == null) {
        } else {
            color1 = ContextCompat.getColor(context, R.color.colorRed)
            color2 = ContextCompat.getColor(context, R.color.colorBlue)
            color3 = ContextCompat.getColor(context, R.color.colorRed)
            color4 = ContextCompat.getColor(context, R.color.colorBlue)
            binding?.refreshLayout?.setColorSchemeColors(color1, color2, color3, color4)
        }

        binding?.refreshLayout?.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // A pull only starts a sync; stopRefreshing clears the spinner, either in
                // syncReceiveBitcoin on failure or in onEvent.
                syncReceiveBitcoin()
            }
        })
        binding?.titleText?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!isLoadingMore) {
                    // Adding an address is blocked for express-listing coins and for coins limited
                    // to one receive address.
                    if (CoinManager.getInstance().selectedCoin.isMultipleReceiveAddressGenerationAllowed && !CoinManager.getInstance().selectedCoin.isExpressListing)
                        openNewBitcoinScreen(null)
                }
            }
        })
        // Pans the window when the keyboard opens and keeps the keyboard hidden when the screen is
        // entered.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // The listener is built with a callback bound to this fragment, and no reference to it is
        // kept here.
        val receiveAddressListener = ResultCallback(this)
        ReceiveAddressListener(receiveAddressListener)
    }
}
