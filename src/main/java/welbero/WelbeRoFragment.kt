/*
 * A fragment that shows the selected coin's receiving address as text and a QR code, lets the user
 * name and save a new address, and lists transactions tied to that address. onViewCreated drives
 * setup: it reads the coin from CoinManager, takes the name and address from fragment arguments
 * when present, and otherwise looks up a stored receive contact or asks the server for one. It
 * then renders the QR, splits the address from an extra-info id for coins that need one, and wires
 * the listeners. onClick routes taps by view id to copy, share, edit or save actions. Saving sends
 * a ContactData to ApiManager2 with this fragment as the AddressSaveListener, and onAddressSaved
 * closes the screen; contactNumber and qrBitmap hold the state that the copy and share actions
 * read.
 */
package welbero

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseActivity
import app.ui.base.BaseFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import app.databinding.ProfileBinding
import app.auth2.AddressWhitelistManager
import helpers.QrCodeEncoder
import com.bumptech.glide.Glide
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import logging.ErrorReporter
import app.ui.sendaddress.SendAddressViewModel
import app.transaction.TransactionAdapter
import app.transaction.TransactionViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import ralrevik.application.R
import ralrevik.application.data.local.database.model.ContactData
import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.data.managers.CoinManager
import ralrevik.application.data.managers.WarningMessageManager
import ralrevik.application.data.models.wallet.Coin
import ralrevik.application.data.remote.apimanager.AddressSaveListener
import ralrevik.application.data.remote.apimanager.ApiManager2
import ralrevik.application.data.remote.apimanager.ApiResponse
import ralrevik.application.utils.CipherHelper
import ralrevik.application.utils.NetworkUtils
import ralrevik.application.utils.Utils

class WelbeRoFragment : BaseFragment(), View.OnClickListener, View.OnKeyListener, AddressSaveListener {

    companion object {
        const val DEFAULT_INT = 0
    }

    private val tag3 = WelbeRoFragment::class.java.simpleName

    /**
     * Nullable view binding; almost every access uses safe calls, so view work does nothing while
     * no view exists, but setupRecyclerView dereferences it with !!.
     */
    var binding: ProfileBinding? = null

    /**
     * Rebuilt from scratch on every shareContent call.
     */
    private var shareIntent: Intent? = null

    /**
     * Last QR image produced; it is null when the address is empty or encoding failed, and the
     * share icon then does nothing.
     */
    private var qrBitmap: Bitmap? = null

    /**
     * Address shown and copied by copy3. It is set from the "ContactNumber" argument, which may be
     * null, and replaced by generateQRCode after a successful encode.
     */
    private var contactNumber: String? = ""

    private var selectedCoin: Coin? = null

    /**
     * Taken from the coin in onViewCreated; it chooses the header layout and the clipboard
     * message.
     */
    private var extraInfoRequired: Boolean = false

    /**
     * Counts server requests for this instance. The pre-increment with < 4 lets the 1st, 2nd and
     * 3rd attempts through and blocks the 4th onward.
     */
    private var networkRetryCount = 0

    private val viewModel: TransactionViewModel by viewModels()

    lateinit var mainListAdapter: TransactionAdapter

    /**
     * Applies one visibility to the three header rows; the footer label is filled from the coin
     * only when showing them.
     */
    private fun setViewsVisibility(value: Int) {

        binding?.headerBinding?.rowTop?.visibility = value
        binding?.headerBinding?.rowBottom?.visibility = value
        binding?.headerBinding?.divider?.visibility = value

        if (value == ImageView.VISIBLE) {

            binding?.headerBinding?.footerText?.text = selectedCoin?.extraInfoDisplayName
        }
    }

    /**
     * Resolves the address to encode in order: the argument, then the decrypted stored
     * BitcoinReceive contact for the selected coin's symbol, then a server sync. A null result
     * triggers the sync and returns; an empty string passes the null check but skips encoding, so
     * nothing on screen changes.
     */
    private fun generateQRCode(phoneNumber: String?) {
        try {
            var number = phoneNumber

            // contactDao is nullable, so a missing DAO or missing contact both leave number null
            // and lead to the server request below.
            if (number.isNullOrEmpty()) {

                val selectedCoinName: String = CoinManager.getInstance().selectedCoin.currencySymbol
                val contactData = AddressWhitelistManager.contactDao?.getContactByIdAndType(ContactData.ContactType.BitcoinReceive.value, selectedCoinName)

                number = contactData?.getDescryptedMobileNumber()
            }

            if (number == null) {
                // No stored address yet: request it from the server, at most a few times
                if (NetworkUtils.isNetworkAvailable() && ++networkRetryCount < 4) {
                    (activity as BaseActivity?)?.compositeDisposable?.let {
                        ApiManager2.syncReceiveAddress(it, requireActivity())
                    }
                }
                // Returns without touching the views; the current QR and address text stay as they
                // were.
                return
            }

            // Cleared before encoding so a failed encode leaves it null instead of keeping an
            // older image, which also makes the let block below skip the UI update.
            qrBitmap = null

            if (number.isNotEmpty()) {

                val manager = requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val display = manager.defaultDisplay
                val point = Point()
                display.getSize(point)
                val width = point.x
                val height = point.y
                // QR side is three quarters of the shorter screen side; for 1080x2340 that is
                // (1080*3)/4 = 810 pixels, with the multiply first so integer division truncates
                // only once.
                var dimension = if (width < height) width else height
                dimension = (dimension * 3) / 4

                try {
                    val qrCodeEncoder = QrCodeEncoder(number, BarcodeFormat.QR_CODE.toString(), dimension)
                    qrBitmap = qrCodeEncoder.encode()
                } catch (e: WriterException) {
                    ErrorReporter.logError(e, tag3, "generateQRCode")
                }

            }

            // Only a successful encode updates contactNumber and the address text, so both always
            // match the displayed QR.
            qrBitmap?.let { bitmap ->

                contactNumber = number

                binding?.headerBinding?.qrImage?.setImageBitmap(bitmap)

                binding?.addressText?.text = number
            }
        } catch (e: Exception) {
            ErrorReporter.logError(e, tag3, "generateQRCode")
        }
    }

    /**
     * Validates in two steps: the name field must be non-empty, then the address text must match
     * the selected coin's regex. Each failure shows a snackbar, reports the coin symbol to
     * analytics and returns false.
     */
    fun isAddressValid(): Boolean {
        if (TextUtils.isEmpty(binding?.searchInput?.text.toString())) {
            Utils.showErrorSnackbar(activity, "Please fill all fields")
            AnalyticsManager.trackWalletReceiveAddressValidationFailed(CoinManager.getInstance().selectedCoinSymbol)
            return false
        }

        // trim { it <= ' ' } strips spaces and control characters from both ends.
        val address = binding?.addressText?.text.toString().trim { it <= ' ' }
        var isValidAddress = false
        // The pattern string comes from the coin and is compiled on every call; a malformed
        // pattern throws, and the catch treats that as an invalid address.
        try {
            isValidAddress = address.matches(CoinManager.getInstance().selectedCoin.addressValidationRegX.toRegex())
        } catch (e: Exception) {
            isValidAddress = false
        }
        if (!isValidAddress) {
            Utils.showErrorSnackbar(activity, "Address is not valid.")
            AnalyticsManager.trackWalletReceiveAddressValidationFailed(CoinManager.getInstance().selectedCoinSymbol)
            return false
        }
        return true
    }

    /**
     * Order is network check, then validation, then request. The address goes into both
     * mobileNumber and E164Format, the type is BitcoinReceive, and the currency code is the
     * selected coin's symbol. Passing this fragment as listener makes onAddressSaved close the
     * screen on success.
     */
    private fun saveNewCurrencyAddress() {
        try {
            if (NetworkUtils.isNetworkAvailable()) {
                val name = binding?.searchInput?.text.toString().trim { it <= ' ' }
                val number = binding?.addressText?.text.toString().trim { it <= ' ' }
                if (isAddressValid()) {
                    val contactData = ContactData()
                    contactData.name = name
                    contactData.mobileNumber = number
                    contactData.E164Format = number
                    contactData.Type = ContactData.ContactType.BitcoinReceive.value

                    val selectedCoin = CoinManager.getInstance().selectedCoin.currencySymbol
                    contactData.VirtualCurrencyCode = selectedCoin
                    // requireActivity throws when the fragment is detached, so the request is only
                    // made while added.
                    if (isAdded) {
                        (activity as BaseActivity?)?.compositeDisposable?.let { ApiManager2.setReceiveBitcoinAddress(it, requireActivity(), contactData, this) }
                    }
                }
            } else {
                Utils.showErrorSnackbar(activity, "No network connection.")
            }
        } catch (e: Exception) {
            ErrorReporter.logError(e, tag3, "saveNewCurrencyAddress")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With retention off the instance is rebuilt on configuration change, so qrBitmap,
        // networkRetryCount and the other fields start over.
        retainInstance = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflated with attachToParent false; the framework adds the returned root to the
        // container.
        binding = DataBindingUtil.inflate(inflater, R.layout.profile, container, false, null)

        return binding?.root
    }

    /**
     * Sets the title and enables the Up arrow. A host that is not an AppCompatActivity makes the
     * cast throw, which is logged instead of crashing.
     */
    private fun setActionBarTitle(title: String) {
        try {
            val appCompatActivity = requireActivity() as AppCompatActivity
            appCompatActivity.supportActionBar?.let {
                it.title = title
                it.setDisplayHomeAsUpEnabled(true)
            }

        } catch (e: Exception) {
            ErrorReporter.logError(e, tag3, "setActionBar")
        }
    }

    /**
     * The contact lookup is given the encrypted address. Only when the address is non-empty and a
     * contact exists does it start paging that contact's transactions by GUID. launchWhenStarted
     * pauses the block below STARTED, and collectLatest cancels the previous submitData when a
     * newer page set arrives.
     */
    private fun setupList() {
        val number = binding?.addressText?.text.toString().trim { it <= ' ' }

        val mobile = CipherHelper.getInstance().encrypt(number)
        val currencyCode: String = CoinManager.getInstance().getSelectedCoin().currencySymbol
        val contactData = AddressWhitelistManager.getContactByPhone(mobile, currencyCode)

        if (number.isNotEmpty() && contactData != null) {
            lifecycleScope.launchWhenStarted {
                delay(500L)
                val currencySymbol: String = CoinManager.getInstance().selectedCoin.currencySymbol
                // mainListAdapter is read at each emission, so data goes to whichever adapter the
                // property holds at that moment.
                viewModel.createTransactionPager(currencySymbol, 20, 10, contactData.GUID).collectLatest { pagingData ->
                    mainListAdapter.submitData(pagingData)
                }
            }
        }
    }

    /**
     * Creates a fresh adapter on each call and attaches it. The reverse layout places the first
     * item at the bottom. The click and load-state callbacks are set without any action.
     */
    private fun setupRecyclerView() {
        mainListAdapter = TransactionAdapter()

        binding!!.listView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true)
            mainListAdapter.listener = object : app.transaction.TransactionClickListener {
                override fun onTransactionClick(transaction: ralrevik.application.data.remote.apimanager.responses.TransactionDetail) {
                }
            }

            adapter = mainListAdapter
        }

        mainListAdapter.addLoadStateListener {
        }
    }

    /**
     * The text is always attached. A bitmap is written as a timestamp-named PNG under the app's
     * external pictures directory and exposed through FileProvider as a content URI another app
     * can read. If writing fails, a snackbar is shown and the chooser still opens.
     */
    private fun shareContent(bitmap: Bitmap?, text: String) {
        shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent?.putExtra(Intent.EXTRA_TEXT, text)
        if (bitmap != null) {
            val context: Context = requireActivity()
            // Stores the bitmap as a PNG file and exposes it through the FileProvider
            val contentUri: Uri? = try {
                val file = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    "share_image_" + System.currentTimeMillis() + ".png")
                val stream = FileOutputStream(file)
                // PNG is lossless, so the quality value 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                stream.close()
                FileProvider.getUriForFile(context, "example.Application.provider", file)
            } catch (e: IOException) {
                ErrorReporter.logError(e, "Utils", "getBitmapFromDrawable")
                null
            }

            if (contentUri != null) {
                shareIntent?.putExtra(Intent.EXTRA_STREAM, contentUri)
                shareIntent?.type = "image/*"
            } else {
                Utils.showErrorSnackbar(activity, "Unable to share")
            }
        } else {
            shareIntent?.type = "text/plain"
        }
        startActivity(Intent.createChooser(shareIntent, "Share via"))
    }

    /**
     * Hides the edit and details icons and shows the share icon; it is used for new-address mode
     * and when editing starts.
     */
    private fun updateQrVisibility() {
        binding?.iconSecond?.visibility = View.GONE
        binding?.iconFirst?.visibility = View.GONE
        binding?.iconThird?.visibility = View.VISIBLE
    }

    /**
     * Dispatches taps by view id. Ids with no branch, such as icon3 and icon6, are ignored even
     * though they get this listener.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.icon_first -> {
                if (binding?.headerBinding?.detailsLayout?.visibility == View.VISIBLE) {
                    binding?.headerBinding?.detailsLayout?.visibility = View.GONE
                } else {
                    binding?.headerBinding?.detailsLayout?.visibility = View.VISIBLE
                }
            }
            // Shares only when a QR exists, with the shown address as the text.
            R.id.icon_third -> qrBitmap?.let { shareContent(it, binding?.addressText?.text.toString()) }
            R.id.icon_second -> {
                // A name containing "My Receiving Address" blocks editing. Otherwise the field is
                // enabled and focused, the cursor goes to the end and the keyboard is requested.
                if (binding?.searchInput?.text.toString().contains("My Receiving Address")) {
                    Utils.showErrorSnackbar(activity, "My Receiving Address is not editable")
                } else {
                    binding?.searchInput?.isEnabled = true
                    updateQrVisibility()
                    binding?.searchInput?.isFocusableInTouchMode = true
                    binding?.searchInput?.isFocusable = true
                    binding?.searchInput?.requestFocus()
                    // Length falls back to 0 when the text is null.
                    binding?.searchInput?.let { it.setSelection(it.text?.length ?: 0) }
                    // Show keyboard
                    try {
                        if (activity != null) {
                            (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(activity?.currentFocus, InputMethodManager.SHOW_IMPLICIT)
                        }
                    } catch (exception: Exception) {
                        ErrorReporter.logError(exception, tag3, "onActivityCreated")
                    }
                }
            }

            R.id.copy3 -> {
                // Coins with extra info put the coin's extra-info display name into the clipboard
                // message.
                val message = if (extraInfoRequired) {
                    getString(R.string.copy_to_clipboard_address, selectedCoin?.extraInfoDisplayName)
                } else {
                    getString(R.string.copy_to_clipboard)
                }
                Utils.copyToClipboard(activity, contactNumber, message)
            }

            // Copies the address part split out in onViewCreated.
            R.id.icon2 -> Utils.copyToClipboard(activity, binding?.headerBinding?.titleText?.text.toString(), getString(R.string.copy_to_clipboard))

            // Copies the extra-info id part, labelled with the coin's display name.
            R.id.icon4 -> Utils.copyToClipboard(activity, binding?.headerBinding?.valueText?.text.toString(), getString(R.string.copy_to_clipboard_extra_info_id, selectedCoin?.extraInfoDisplayName))

            // A null bitmap makes shareContent send plain text only.
            R.id.icon1 -> shareContent(null, binding?.headerBinding?.titleText?.text.toString())

            R.id.icon5 -> shareContent(null, binding?.headerBinding?.valueText?.text.toString())

            R.id.btn_add_save_address -> {
                val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The keyboard is dismissed using the button's window token before validation and
                // the network request.
                imm.hideSoftInputFromWindow(v.windowToken, 0)
                saveNewCurrencyAddress()
            }
        }
    }

    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        // Only a key-down Enter on the view with id auto_complete_recipient saves, and returning
        // true consumes it. The matching key-up and all other keys return false and pass through.
        if (v.id == R.id.auto_complete_recipient && event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            saveNewCurrencyAddress()
            return true
        }

        return false
    }

    /**
     * Initializes the views, listeners and the address list.
     * @param view
     * @param savedInstanceState
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        selectedCoin = CoinManager.getInstance().selectedCoin
        setActionBarTitle(getString(R.string.key_create_address_title))
        // The warning dialog is keyed by this screen's name string.
        WarningMessageManager.getInstance()!!.showWarningDialog(activity, "addreceiveAddressScreen")
        extraInfoRequired = selectedCoin?.isExtraInfoRequired ?: false

        val sendAddressViewModel = ViewModelProvider(requireActivity()).get(SendAddressViewModel::class.java)

        // The observer is tied to the activity's lifecycle, not the view's, so it stays registered
        // after this view is destroyed.
        sendAddressViewModel?.uiStateData?.observe(requireActivity()) {
        }

        binding?.headerBinding?.detailsLayout?.visibility = View.GONE
        binding?.nameView?.visibility = View.GONE

        // Glide shows the placeholder until the coin icon loads; the load runs only while attached
        // to an activity.
        activity?.let {
            binding?.avatarView?.let { view1 ->
                Glide.with(this)
                    .load(selectedCoin?.iconV3Blue)
                    .centerCrop()
                    .placeholder(R.drawable.btc_blue_large)
                    .into(view1)
            }
        }

        binding?.nameView?.text = getString(R.string.key_full_name, selectedCoin?.fullName)

        binding?.headerBinding?.subtitleText?.text = getString(R.string.key_sendable_currency, selectedCoin?.fullName)

        // With arguments the screen shows an existing address: the name is read-only and the QR is
        // built from "ContactNumber". Without them it is new-address mode: the name field gets
        // focus and generateQRCode(null) resolves the address itself.
        arguments?.let {
            contactNumber = it.getString("ContactNumber")
            val name = it.getString("ContactName")
            binding?.searchInput?.isEnabled = false
            binding?.searchInput?.setText(name?.trim { it <= ' ' } ?: "")
            binding?.addressText?.text = contactNumber
            binding?.iconSecond?.visibility = View.GONE
            setActionBarTitle(getString(R.string.key_send_to, selectedCoin?.fullName))
            binding?.searchInput?.let { input -> input.setText(input.text.toString().trim { it <= ' ' }) }
            generateQRCode(contactNumber)
        } ?: kotlin.run {
            binding?.searchInput?.requestFocus()
            updateQrVisibility()
            generateQRCode(null)
        }

        if (extraInfoRequired) {

            setViewsVisibility(ImageView.VISIBLE)
            binding?.headerBinding?.subtitleText?.visibility = View.GONE

            if (!TextUtils.isEmpty(contactNumber)) {

                contactNumber?.let { number ->

                    val keyTag = selectedCoin?.tagSystemNameWithFormat ?: ""

                    // For extraInfoSystemName "tag", the address "rAddr?tag=42" splits into
                    // "rAddr" and "42", which fill the title and value rows. dropLastWhile removes
                    // trailing empty pieces, so "rAddr?tag=" yields one element, the id is null
                    // and the rows keep their previous text.
                    if (number.contains(keyTag)) {

                        // The address and the extra info id are separated by "?<extraInfoSystemName>="
                        val array = number.split("\\?${selectedCoin?.extraInfoSystemName}=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                        val address = array.getOrNull(0)

                        val extraInfoId = array.getOrNull(1)

                        if (!TextUtils.isEmpty(address) && !TextUtils.isEmpty(extraInfoId)) {

                            binding?.headerBinding?.titleText?.text = address
                            binding?.headerBinding?.valueText?.text = extraInfoId
                        }
                    }
                }
            }
        } else {
            setViewsVisibility(ImageView.GONE)
            binding?.headerBinding?.subtitleText?.visibility = View.VISIBLE
        }

        setupList()
        setupRecyclerView()

        // An address is default only when a contact is found by the encrypted address and its
        // isDefault is set; a failed lookup counts as not default.
        var isDefaultAddress = false

        if (!TextUtils.isEmpty(contactNumber)) {

            val currencyAddress = contactNumber ?: ""
            val currencySymbol: String = CoinManager.getInstance().getSelectedCoin().currencySymbol

            try {
                val contactData1 = AddressWhitelistManager.contactDao?.getContactByNameAndType(
                    CipherHelper.getInstance().encrypt(currencyAddress), currencySymbol)

                isDefaultAddress = when {
                    contactData1 == null -> false
                    contactData1.isDefault -> true
                    else -> false
                }
            } catch (e: Exception) {
                ErrorReporter.logWarning(e, "ContactsService Class", "isDefaultReceivedAddress")
                isDefaultAddress = false
            }

            if (isDefaultAddress) {
                binding?.iconSecond?.visibility = View.GONE
            }

        }

        // Net rule for the edit icon: shown only when opened with arguments and the address is not
        // the default one.
        if (!isDefaultAddress) {
            if (arguments != null) {
                binding?.iconSecond?.visibility = View.VISIBLE
            } else {
                binding?.iconSecond?.visibility = View.GONE
            }
        }

        binding?.iconSecond?.setOnClickListener(this)
        binding?.iconThird?.setOnClickListener(this)
        binding?.searchInput?.setOnKeyListener(this)
        binding?.iconFirst?.setOnClickListener(this)
        binding?.headerBinding?.icon1?.setOnClickListener(this)
        binding?.headerBinding?.icon2?.setOnClickListener(this)
        binding?.headerBinding?.icon3?.setOnClickListener(this)
        binding?.headerBinding?.icon4?.setOnClickListener(this)
        binding?.headerBinding?.icon5?.setOnClickListener(this)
        binding?.headerBinding?.icon6?.setOnClickListener(this)
        // These two views are looked up by id and may be absent, so the safe call skips them.
        view.findViewById<View>(R.id.btn_add_save_address)?.setOnClickListener(this)
        view.findViewById<View>(R.id.copy3)?.setOnClickListener(this)

        // setupRecyclerView installs a new adapter, and setupList's collectors read the property
        // at each emission, so pages go to the adapter attached here.
        setupRecyclerView()
        setupList()
    }

    override fun onAddressSaved(response: ApiResponse) {
        // The null check comes first because requireActivity throws when detached; a finishing
        // activity is not sent back again.
        if (activity != null && !requireActivity().isFinishing) {

            requireActivity().onBackPressed()
        }
    }

    /**
     * Updates need no reaction on this screen.
     */
    override fun onAddressUpdated(response: ApiResponse) {
    }
}
