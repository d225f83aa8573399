/*
 * Bottom-sheet dialog that shows one OrderSummaryDetail passed in its arguments under
 * KEY_MERGE_ORDER_ORDER_DETAIL. onCreate reads that detail, and onCreateView fills the
 * OrderSummaryBinding2 layout from it. Price, quantities and amount get decimal places from the
 * matching trade pair when TradeManager knows it, and from each number's own decimals otherwise.
 * The sheet closes on its close button or when the fragment-scoped view model's cancelState emits.
 * Its style comes from getTheme, and its enter and exit animation is set in onActivityCreated.
 */
package ralrevik.application.ui.main.ui.orders.ordersummary

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.databinding.OrderSummaryBinding2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import geometry.AppUtils
import formatting.NumberFormatter
import app.ui.summary.BottomSheetShowListener
import ralrevik.application.R
import ralrevik.application.data.remote.apimanager.OrderState
import ralrevik.application.ui.exchange.TradeManager
import ralrevik.application.ui.main.ui.orders.models.OrderSummaryDetail
import ralrevik.application.utils.Utils

class OrderSummarySheet : BottomSheetDialogFragment() {
    
    lateinit var viewModel: OrderSummaryViewModel
    
    private lateinit var mBinding: OrderSummaryBinding2
    
    var orderDetail: OrderSummaryDetail? = null

    companion object {

        const val DEFAULT_THEME_FLAG = 0
    }

    /**
     * Used both by the fragment framework and by onCreateDialog below, so the dialog and the
     * fragment share one style.
     */
    override fun getTheme(): Int {
        return R.style.ThemeOverlay_App_BottomSheetDialog
    }


    @SuppressLint("RestrictedApi", "UseRequireInsteadOfGet")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Applies the window animation style to the dialog built in onCreateDialog.
        dialog!!.window?.attributes?.windowAnimations = R.style.DialogAnimation
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From API 33 the class-typed getParcelable is used, and below that the older untyped
        // call; with no arguments or no such key, orderDetail stays null and the view is left
        // unfilled.
        orderDetail = 
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) 
                arguments?.getParcelable("KEY_MERGE_ORDER_ORDER_DETAIL", OrderSummaryDetail::class.java)
            else 
                @Suppress("DEPRECATION")
                arguments?.getParcelable<OrderSummaryDetail>("KEY_MERGE_ORDER_ORDER_DETAIL")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Scoped to this fragment, so the cancelState observed below belongs to this sheet's own
        // view model instance.
        viewModel = ViewModelProvider(this).get(OrderSummaryViewModel::class.java)
        
        dialog!!.setOnShowListener(BottomSheetShowListener())
        
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.order_summary_2,
            container,
            false
        )

        mBinding.closeButton.setOnClickListener {
            dismiss()
        }
        // This whole block is skipped when no detail was passed, leaving the layout's defaults in
        // place.
        orderDetail?.let {
            // The details section is shown only when the status string equals OrderState.Open's
            // string form.
            if (it.status == OrderState.Open.toString()) {
                mBinding.mDetailsLayout.visibility = View.VISIBLE
            } else {
                mBinding.mDetailsLayout.visibility = View.GONE
            }
            
            val tradePair = "${it.fromCurrency}-${it.toCurrency}"
            // The lookup key joins the two currency codes with a hyphen, fromCurrency first.
            val pair = TradeManager.findTradePairByName(tradePair)
            
            val decimalCountPrice: String?
            val decimalCountFilledQuantity: String?
            val decimalCountQuantity: String?
            val decimalCountAmount: String?
            
            if ( pair!= null) {
                val decimalCurrency = pair.getTradeCurrencyInputDecimalPlaces()
                val fromDecimalCurrency = pair.getDenominationCurrencyInputDecimalPlaces()
                
                decimalCountPrice = NumberFormatter.formatDecimals(it.price, fromDecimalCurrency)
                decimalCountFilledQuantity = NumberFormatter.formatDecimals(it.filledQuantity, decimalCurrency)
                decimalCountQuantity = NumberFormatter.formatDecimals(it.totalQuantity, decimalCurrency)
                decimalCountAmount = NumberFormatter.formatDecimals(it.amount, fromDecimalCurrency)
            } else {
                // With no pair found, each value is formatted using the count of decimal places it
                // already has.
                val priceDecimalLength = Utils.countDecimalPlaces(it.price)
                val quantityDecimalLength1 = Utils.countDecimalPlaces(it.filledQuantity)
                val quantityDecimalLength2 = Utils.countDecimalPlaces(it.totalQuantity)

                decimalCountPrice = NumberFormatter.formatDecimals(it.price, priceDecimalLength)
                decimalCountFilledQuantity = NumberFormatter.formatDecimals(it.filledQuantity, quantityDecimalLength1)
                decimalCountQuantity = NumberFormatter.formatDecimals(it.totalQuantity, quantityDecimalLength2)
                decimalCountAmount = NumberFormatter.formatDecimals(it.amount, Utils.countDecimalPlaces(it.amount))
            }

            mBinding.priceText.text = decimalCountPrice
            // Shows filled over total quantity, such as 0.5 / 2.
            mBinding.quantityText.text = "$decimalCountFilledQuantity / $decimalCountQuantity"
            mBinding.amountText.text = decimalCountAmount
            
            mBinding.orderSummary = it
            // Appends Z so the stored order date is read as UTC before local formatting; the
            // binding's orderId gets the day-month-year date and orderPair the time of day.
            mBinding.orderId = AppUtils.formatUtcToLocal("${it.orderDate}Z", "dd MMM yy")
            mBinding.orderPair = AppUtils.formatUtcToLocal("${it.orderDate}Z", "HH:mm:ss")
            mBinding.orderTime = it.side
            // For a fractional fill such as 99.9, toInt() drops the fraction, giving 99 here and
            // 99% in orderStatus.
            mBinding.orderCount = it.percentFilled.toInt()
            mBinding.orderStatus = "${it.percentFilled.toInt()}%"
            mBinding.typeText.text = TradeManager.toOrderTypeLabel(it.orderType)
        }

        // Any emission from cancelState closes the sheet whatever its value, and the observer
        // stops with the view's lifecycle.
        viewModel.cancelState.observe(viewLifecycleOwner, Observer {
            dismiss()
        })
        return mBinding.root
    }
}
