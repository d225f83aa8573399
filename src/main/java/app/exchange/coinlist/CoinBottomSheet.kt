/*
 * Shows a bottom sheet for one coin. The factory below packs the name, symbol, icon, currency, the
 * Coin parcel and the instant flag into the arguments. onCreate unpacks them into fields, and
 * onCreateView fills the amount label and icon from them and wires the two text views to click
 * handlers. An activity result is passed on to the host activity before the sheet closes, and the
 * dialog takes its theme from getTheme and a fixed window animation once the dialog exists.
 */
package app.exchange.coinlist

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.AmountDetailsBaseBinding
import app.setup.AnalyticsPublisher
import com.bumptech.glide.Glide
import app.ui.clicklisteners.ClickDispatcher
import co.belrabex.hyperkyc.ui.RoutedClickListener
import org.koin.android.ext.android.get
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ralrevik.application.R
import ralrevik.application.data.models.wallet.Coin

class CoinBottomSheet : BottomSheetDialogFragment() {
    var binding: AmountDetailsBaseBinding? = null
    @get:JvmName("coinValue")
    lateinit var coin: Coin
    /**
     * Resolved from Koin on first access, and the synchronized mode makes concurrent first reads
     * share one instance.
     */
    val viewModel: Lazy<AnalyticsPublisher> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<AnalyticsPublisher>()
    }

    var coinName = ""
    var coinSymbol = ""
    var coinImage = ""
    var currency = ""
    var isInstant = false
    var lastClickTime: Long = 0

    fun getCoin(): Coin {
        return this.coin ?: throw UninitializedPropertyAccessException("coin")
    }

    /**
     * Runs after onCreateDialog, so dialog is set by now, and the animation style goes on its
     * window attributes.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val d = dialog!!
        val w = d.window
        if (w != null) {
            val attr = w.attributes
            if (attr != null) {
                // Window animation style resource
                attr.windowAnimations = 2132017462
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.CoinSearchDialogStyle
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Passes theme, the value from getTheme, so the sheet is styled by CoinSearchDialogStyle.
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        // Missing string arguments become empty strings, while a missing key_coin makes onCreate
        // throw, so the sheet must be created with a coin.
        this.coinName = args?.getString("key_coin_name") ?: ""
        this.coinSymbol = args?.getString("key_coin_symbol") ?: ""
        this.coinImage = args?.getString("key_coin_image") ?: ""
        this.currency = args?.getString("currency") ?: ""
        val coinArg = args?.getParcelable<Coin>("key_coin")
        this.coin = coinArg!!
        this.isInstant = args?.getBoolean("key_is_instant") ?: false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val act = activity
        if (act != null) {
            act.setResult(resultCode)
        }
        // dismissAllowingStateLoss lets the sheet close even after the host's state was saved,
        // where dismiss would throw.
        dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        this.binding = DataBindingUtil.inflate(inflater, R.layout.amount_details_base, container, false, null)
        val amt = binding?.amount
        if (amt != null) {
            // Formats the label with coinName, and if the fragment has no activity, setText
            // receives null.
            amt.setText(activity?.getString(R.string.transaction_form_prompt_amount_label, this.coinName))
        }
        val icon = binding?.icon
        if (icon != null) {
            // waitForLayout makes Glide take the target size from the icon view after it has been
            // laid out.
            Glide.with(requireContext())
                .load(this.coinImage)
                .placeholder(R.drawable.ic_trendingdefault)
                .fitCenter()
                .into(icon)
                .waitForLayout()
        }
        val sec = binding?.secondaryText
        if (sec != null) {
            sec.setOnClickListener(ClickDispatcher(this, 14))
        }
        val prim = binding?.primaryText
        if (prim != null) {
            prim.setOnClickListener(RoutedClickListener(this, 13))
        }
        return binding?.root
    }

    companion object CoinBottomSheetFactory {
          fun newInstance(
            coinName: String,
            coinSymbol: String,
            coinImage: String,
            coin: Coin,
            isInstant: Boolean,
            currency: String
          ): CoinBottomSheet {
            // Keys written here must match the ones read back in onCreate.
            val frag = CoinBottomSheet()
            val b = Bundle()
            b.putString("key_coin_name", coinName)
            b.putString("key_coin_symbol", coinSymbol)
            b.putString("key_coin_image", coinImage)
            b.putString("currency", currency)
            b.putParcelable("key_coin", coin)
            b.putBoolean("key_is_instant", isInstant)
            frag.arguments = b
            return frag
        }
    }
}
