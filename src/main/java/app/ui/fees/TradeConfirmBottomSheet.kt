/*
 * Shows a bottom-sheet summary of a pending buy or sell before it is placed, with fee, optional
 * GST and TDS lines and a net total. onCreate reads the side and both amounts from the fragment
 * arguments. onCreateView looks up the current trade pair and its fee settings from TradeManager,
 * computes each charge and writes the labels. Tapping the card dismisses the sheet and calls
 * onConfirm on the parent fragment, which must implement DialogListener. For a buy the charges are
 * added to the denomination amount, and for a sell they are subtracted.
 */
package app.ui.fees

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import app.databinding.SummaryCardBinding
import app.prefs.PreferenceStore
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import formatting.NumberFormatter
import java.math.BigDecimal
import androidx.core.content.ContextCompat
import ralrevik.application.R
import ralrevik.application.data.models.Fee
import ralrevik.application.data.remote.apimanager.OrderSide
import ralrevik.application.ui.exchange.TradeManager
import ralrevik.application.ui.exchange.models.TradePair

class TradeConfirmBottomSheet : BottomSheetDialogFragment() {
    /**
     * Set only in onCreate from the arguments; it picks the card background, the labels, the sign
     * prefix and whether charges are added or subtracted.
     */
    var isBuy = false
    var binding: SummaryCardBinding? = null
    var listener: DialogListener? = null
    var volumeAmount: String = ""
    var denominationAmount: String = ""

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    /**
     * getDialog()!! throws if the fragment has no dialog; when it has one, the custom window
     * animation style is applied to it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val dialog: Dialog = getDialog()!!
        val window: Window? = dialog.getWindow()
        if (window != null) {
            val attributes: WindowManager.LayoutParams? = window.getAttributes()
            if (attributes != null) {
                attributes.windowAnimations =
                    R.style.BottomSheetAnimation
            }
        }
    }

    /**
     * Passes the result code on to the hosting activity and closes the sheet without the
     * state-loss check.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val activity: Activity? = getActivity()
        activity?.setResult(resultCode)
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When there are no arguments or no such key, the mode is taken as 0 before it is compared
        // with the Bid value.
        if ((getArguments()?.getInt("key_excahange_trade_mode") ?: 0) == OrderSide.Bid.getValue()) {
            isBuy = true
        }
        volumeAmount = getArguments()?.getString("key_volume_currency_amount") ?: ""
        // Must hold a numeric string, because onCreateView parses it with BigDecimal, which throws
        // NumberFormatException otherwise, including for the empty default.
        denominationAmount = getArguments()?.getString("key_denomination_currency_amount") ?: ""
        getArguments()?.getBoolean("key_is_buy_man")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Null when the sheet has no parent fragment, in which case tapping confirms nothing; a
        // parent that does not implement DialogListener makes this cast throw ClassCastException.
        listener = getParentFragment() as DialogListener?
        binding = DataBindingUtil.inflate(inflater, R.layout.summary_card, container, false, null)
        val root: View? = binding?.getRoot()
        // The whole card acts as the confirm button: it dismisses first, then notifies the
        // listener.
        binding?.summaryRoot?.setOnClickListener {
            dismissAllowingStateLoss()
            listener?.onConfirm()
        }
        // Fee, GST and TDS settings are looked up by the current pair's name each time the view is
        // built, not passed in as arguments.
        val tempPair: TradePair = TradeManager.getInstance().getCurrentTradePair()
        val pricePlaces: Int = tempPair.getDenominationCurrencyDisplayDecimalPlaces()
        val fee: Fee =
            TradeManager.getTradeFee(tempPair.getTradePairName())
        val hasTds: Boolean =
            TradeManager.hasTdsFee(tempPair.getTradePairName())
        val hasGst: Boolean =
            TradeManager.hasGstFee(tempPair.getTradePairName())
        val denominationsAmount: BigDecimal = BigDecimal(denominationAmount)
        var tdsAmount: BigDecimal = BigDecimal.ZERO
        var gstAmount: BigDecimal = BigDecimal.ZERO
        var drawable: Drawable? = null
        // Each side gets its own drawable; without a context the drawable stays null and the
        // background is cleared.
        if (isBuy) {
            val context: Context? = getContext()
            if (context != null) {
                drawable = ContextCompat.getDrawable(context, R.drawable.rectangle_deposite_card)
            }
        } else {
            val context: Context? = getContext()
            if (context != null) {
                drawable = ContextCompat.getDrawable(context, R.drawable.rectangle_orange)
            }
        }
        binding?.summaryRoot?.setBackgroundDrawable(drawable)
        // Set as per Buy-Sell
        val message: String
        val subTitleName: String
        val footerName: String
        val prefix: String
        // The prefix shows on each charge line: "+" for a buy, where charges are paid on top, and
        // "-" for a sell, where they are taken from the proceeds.
        if (isBuy) {
            footerName = getString(R.string.you_pay_native)
            subTitleName = getString(R.string.label_net_payable)
            message = getString(R.string.label_paying)
            prefix = "+"
        } else {
            footerName = getString(R.string.you_get_native)
            subTitleName = getString(R.string.label_total_receivable)
            message = getString(R.string.label_receiving)
            prefix = "-"
        }
        binding?.footerView?.setText(footerName)
        binding?.titleView?.setText(volumeAmount + " " + tempPair.getTradeVolumeCurrency())
        binding?.labelOne?.setText(message)
        var amountString: String =
            NumberFormatter.formatDisplayAmount(denominationAmount, tempPair.getDenominationCurrencyDisplayDecimalPlaces(), false)
        amountString = "$amountString " + tempPair.getTradeDenominationCurrencyDisplay()
        binding?.labelTwo?.setText(amountString)
        // The trading fee is calculated on the gross denomination amount, passing the display
        // decimal places.
        val feeActual: BigDecimal = NumberFormatter.calculateFee(denominationsAmount, fee.fee, pricePlaces)
        val labelString: String = getString(R.string.label_fee)
        binding?.valueOne?.setText(labelString)
        var feeString: String = NumberFormatter.formatDisplayAmount(feeActual.toPlainString(), pricePlaces, false)
        feeString = "$feeString " + tempPair.getTradeDenominationCurrencyDisplay()
        binding?.valueTwo?.setText("$prefix $feeString")
        var showGstText: Boolean =
            PreferenceStore.getBoolean("PREF_IS_GST_ALLOW")
        // GST is shown only when both the stored preference and the pair allow it; otherwise
        // gstAmount stays zero and drops out of the TDS base and the total.
        showGstText = showGstText && hasGst
        if (showGstText) {
            binding?.labelGst?.setVisibility(View.VISIBLE)
            binding?.valueGst?.setVisibility(View.VISIBLE)
            val gstFee: Fee =
                TradeManager.getGstFee(tempPair.getTradePairName())
            // GST is calculated on the trading fee, not on the trade amount.
            gstAmount = NumberFormatter.calculateFee(feeActual, gstFee.fee, pricePlaces)
            val gstLabel: String = getString(R.string.lbl_gst)
            binding?.labelGst?.setText(gstLabel)
            var gstFeeString: String =
                NumberFormatter.formatDisplayAmount(gstAmount.toPlainString(), pricePlaces, false)
            gstFeeString = "$gstFeeString " + tempPair.getTradeDenominationCurrencyDisplay()
            binding?.valueGst?.setText("$prefix $gstFeeString")
        } else {
            binding?.labelGst?.setVisibility(View.GONE)
            binding?.valueGst?.setVisibility(View.GONE)
        }
        if (hasTds) {
            binding?.labelTds?.setVisibility(View.VISIBLE)
            binding?.valueTds?.setVisibility(View.VISIBLE)
            val tdsFee: Fee =
                TradeManager.getTdsFee(tempPair.getTradePairName())
            // The TDS base is the amount after fee and GST; for example, with 1000, a fee of 2 and
            // GST of 0.36, the base passed in is 997.64.
            tdsAmount =
                NumberFormatter.calculateFee(denominationsAmount.subtract(feeActual).subtract(gstAmount), tdsFee.fee, pricePlaces)
            val tdsString: String = getString(R.string.label_tds_10)
            binding?.labelTds?.setText(tdsString)
            var tdString: String = NumberFormatter.formatDisplayAmount(tdsAmount.toPlainString(), pricePlaces, false)
            tdString = "$tdString " + tempPair.getTradeDenominationCurrencyDisplay()
            binding?.valueTds?.setText("$prefix $tdString")
        } else {
            binding?.labelTds?.setVisibility(View.GONE)
            binding?.valueTds?.setVisibility(View.GONE)
        }

        // Total Payable
        var totalAmount: BigDecimal? = null
        // Continuing the example with a TDS of 9.98, a buy totals 1000 + 2 + 0.36 + 9.98 =
        // 1012.34, and a sell totals 1000 - 2 - 0.36 - 9.98 = 987.66.
        if (isBuy) {
            totalAmount = denominationsAmount.add(feeActual).add(tdsAmount).add(gstAmount)
        } else {
            totalAmount = denominationsAmount.subtract(feeActual).subtract(tdsAmount).subtract(gstAmount)
        }
        var totalString: String = NumberFormatter.formatDisplayAmount(totalAmount.toPlainString(), tempPair.getDenominationCurrencyDisplayDecimalPlaces(), false)
        totalString = "$totalString " + tempPair.getTradeDenominationCurrencyDisplay()
        binding?.labelThree?.setText(subTitleName)
        binding?.labelFour?.setText(totalString)
        return root
    }

    /**
     * Implemented by the parent fragment and called once each time the summary card is tapped.
     */
    interface DialogListener {
        fun onConfirm()
    }

    companion object {
        const val REQUEST_CODE: Int = 0
    }
}
