/*
 * A bottom sheet for choosing among the order types Limit, Market and Stop Loss Limit, starting
 * from the names in userOrder. onViewCreated first sets each checkbox and label weight from
 * userOrder and copies it into selectedOptions, and only then attaches listeners, so the initial
 * states do not pass through toggleOption and add the names twice. Checkbox listeners call
 * toggleOption, which adds or removes the option name, restyles its label and calls
 * updateConfirmButton. Whenever the view is destroyed, an empty "back" fragment result is posted.
 */
package app.ordertype

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.core.os.bundleOf
import androidx.core.content.res.ResourcesCompat
import android.graphics.Typeface
import app.R
import app.databinding.ListItemCoinBinding
import app.orders.ui.OrderFilterSheet
import app.ui.clicklisteners.ClickDispatcher
import app.ui.clicklisteners.ClickHandler
import co.belrabex.hyperkyc.ui.ActionClickListener
import co.belrabex.hyperkyc.ui.DispatchingClickListener
import co.belrabex.hyperkyc.ui.RoutedClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class OrderTypeSheet(val userOrder: List<String>) : BottomSheetDialogFragment() {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * Assigned in onCreateView; toggleOption's default checkBox argument also reads it, so neither
     * may run before then.
     */
    lateinit var mBinding: ListItemCoinBinding
    /**
     * A list, not a set, so duplicates are possible; remove drops only the first match.
     */
    val selectedOptions = ArrayList<String>()

    override fun getTheme() = R.style.AppBottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.list_item_coin,
            container,
            false,
            null
        ) as ListItemCoinBinding
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The bundle is empty, so the selection itself is not sent with the result.
        setFragmentResult("back", bundleOf())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(mBinding) {
            icon.setOnClickListener(
                ClickHandler(this@OrderTypeSheet, 14)
            )

            // Initialize selections
            checkBoxSecond.isChecked = userOrder.contains("Market")
            // Checkbox mapping: Second is Market, First is Limit and Third is Stop Loss Limit,
            // matching rowSecond, rowFirst and rowThird.
            checkBoxThird.isChecked = userOrder.contains("Stop Loss Limit")
            checkBoxFirst.isChecked = userOrder.contains("Limit")

            OrderFilterSheet.TypefaceHelper.applyTypeface(tvMarket, requireContext(), userOrder.contains("Market"))
            OrderFilterSheet.TypefaceHelper.applyTypeface(tvLimit, requireContext(), userOrder.contains("Limit"))
            OrderFilterSheet.TypefaceHelper.applyTypeface(tvSll, requireContext(), userOrder.contains("Stop Loss Limit"))

            selectedOptions.addAll(userOrder)
            updateConfirmButton()

            // Setup market option
            rowSecond.setOnClickListener(
                ActionClickListener(5, this@OrderTypeSheet, this@with)
            )
            checkBoxSecond.setOnCheckedChangeListener(
                MarketCheckedListener(
                    fragment = this@OrderTypeSheet,
                    binding = this@with
                )
            )

            // Setup limit option
            rowFirst.setOnClickListener(DispatchingClickListener(7, this@OrderTypeSheet, this@with))
            checkBoxFirst.setOnCheckedChangeListener(
                LimitCheckedListener(
                    fragment = this@OrderTypeSheet,
                    binding = this@with
                )
            )

            // Setup stop loss option
            rowThird.setOnClickListener(
                ActionClickListener(8, this@OrderTypeSheet, this)
            )
            checkBoxThird.setOnCheckedChangeListener(
                StopLossCheckedListener(this@OrderTypeSheet, this)
            )

            // Setup buttons
            sortHeader.secondButton.setOnClickListener(
                ClickDispatcher(this@OrderTypeSheet, 16)
            )

            sortHeader.firstButton.setOnClickListener(
                RoutedClickListener(this@OrderTypeSheet, 16)
            )
        }
    }

    /**
     * With an empty source, checked comes from a checkbox listener and is applied directly.
     * Otherwise the given checkBox is flipped here and its new state is applied. checkBox defaults
     * to the Market box, so callers toggling another option this way must pass its own checkbox.
     */
    fun toggleOption(
        option: String,
        view: AppCompatTextView,
        source: String = "",
        checked: Boolean = false,
        checkBox: CheckBox = mBinding.checkBoxSecond
    ) {
        if (source == "") {
            if (checked) {
                selectedOptions.add(option)
                view.applyTypeface(true)
            } else {
                selectedOptions.remove(option)
                view.applyTypeface(false)
            }
        } else {
            with(checkBox) {
                // Detaching first stops the flip from firing the listener, which would call
                // toggleOption again and add or remove the option twice.
                checkBox.setOnCheckedChangeListener(null)
                isChecked = !isChecked
                checkBox.setOnCheckedChangeListener(
                    when (checkBox) {
                        mBinding.checkBoxFirst -> LimitCheckedListener(fragment = this@OrderTypeSheet, binding = mBinding)
                        mBinding.checkBoxThird -> StopLossCheckedListener(this@OrderTypeSheet, mBinding)
                        else -> MarketCheckedListener(fragment = this@OrderTypeSheet, binding = mBinding)
                    }
                )
                if (isChecked) {
                    selectedOptions.add(option)
                    view.applyTypeface(true)
                } else {
                    selectedOptions.remove(option)
                    view.applyTypeface(false)
                }
            }
        }
        updateConfirmButton()
    }

    private fun AppCompatTextView.applyTypeface(bold: Boolean) {
        val context = requireContext()
        // Typeface.create with a weight needs API 28, so older devices keep the label's current
        // typeface. Both weights, 700 and 400, use the same font.
        if (Build.VERSION.SDK_INT >= 28) {
            typeface = if (bold) {
                Typeface.create(ResourcesCompat.getFont(context, R.font.lubda_bold), 700, false)
            } else {
                Typeface.create(ResourcesCompat.getFont(context, R.font.lubda_bold), 400, false)
            }
        }
    }

    fun updateConfirmButton() {
        // Example: with an empty userOrder, checking Market gives ["Market"] and enables both
        // buttons; unchecking it disables both. With a non-empty userOrder, firstButton is never
        // changed here.
        mBinding.sortHeader.secondButton.isEnabled = selectedOptions.isNotEmpty()
        if (userOrder.isEmpty())
            mBinding.sortHeader.firstButton.isEnabled = selectedOptions.isNotEmpty()
    }
}
