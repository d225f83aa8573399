/*
 * Lets the user choose order filters (pair, side, source, order type, status and date range),
 * shows each choice in its row and, on apply, saves the filter for the current orders tab and
 * hands it to the host. Each row opens a child sheet. Each child reports back through a fragment
 * result listener registered in onCreate, and that listener writes into filterState and the
 * matching text view. Views and listeners only share state through filterState and the binding.
 * restoreFilterState fills both from the copy saved for the tab when the view is built or a child
 * reports going back, and updateApplyButton re-derives the reset button's state after every
 * change.
 */
package app.orders.ui

import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.databinding.TradeDetailsBaseBinding
import app.orders.viewmodel.OrderViewModel
import app.prefs.PreferenceStore
import app.ui.common2.ClickBinder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import geometry.AppUtils
import java.util.Calendar
import java.util.TimeZone
import ralrevik.application.R
import ralrevik.application.ui.main.ui.orders.bottomsheetnavigation.filter.FilterValueState
import ralrevik.application.utils.GsonHolder
import app.datefilter.DateRangeSheet
import app.jalterel.JalteRelFragment
import app.orders.side.BuySellFragment
import app.ordertype.OrderTypeSheet
import app.ui.pairselect.InstantPairSheet

class OrderFilterSheet : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView. The result listeners use it without a check because a listener
     * bound to this lifecycle only fires once the sheet is at least started, after the view
     * exists.
     */
    lateinit var mBinding: TradeDetailsBaseBinding

    /** The sheet's views, as its result listeners read them. */
    val binding: TradeDetailsBaseBinding get() = mBinding

    /** The order tab the sheet filters, as its listeners read it. */
    val orderTab: String get() = currentTab
    /**
     * The filter being edited. Listeners fill it, reset replaces it with a fresh instance, restore
     * replaces it with the saved copy, and apply both stores and sends it.
     */
    var filterState = FilterValueState()
    /**
     * Empty when the argument is missing. It is compared with the tab name strings to pick the
     * preference key, so an unmatched tab neither restores nor saves a filter.
     */
    private var currentTab: String = ""
    /**
     * Chooses the layout mode in onCreateView: filter controls when it matches the statements
     * string, the send-statement button otherwise.
     */
    private var actionClickName: String = ""
    private val viewModel by viewModels<OrderViewModel>()

    companion object {
        // Zero is both the fallback for missing long extras and the pair id that means no pair was
        // chosen.
        const val defaultValue = 0
    }

    override fun getTheme(): Int {
        return com.google.android.material.R.style.ThemeOverlay_Material3_BottomSheetDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentTab = arguments?.getString("KEY_CURRENT_ORDER_TAB").orEmpty()
        actionClickName = arguments?.getString("ACTION_CLICK_NAME").orEmpty()

        // The pair sheet sends a string list under "data", and it is kept comma-joined. For
        // example, ["BTC/USDT", "ETH/USDT"] becomes "BTC/USDT,ETH/USDT", and a missing list
        // becomes "". A missing id falls back to 0.
        childFragmentManager.setFragmentResultListener("optionsPair", this) { _, bundle ->
            filterState.tradePair = bundle.getStringArrayList("data")?.joinToString(",").orEmpty()
            filterState.id = bundle.getLong("trade_pair_id", defaultValue.toLong())
            mBinding.feeText.text = filterState.tradePair
            updateApplyButton()
        }

        // Order type is shown in dateText, not in the date row. The date range uses amountText.
        childFragmentManager.setFragmentResultListener("optionsOrderType", this) { _, bundle ->
            filterState.orderType = bundle.getStringArrayList("data")?.joinToString(",").orEmpty()
            mBinding.dateText.text = filterState.orderType
            updateApplyButton()
        }
        childFragmentManager.setFragmentResultListener("optionsSide", this) { _, bundle ->
            filterState.side = bundle.getString("order_side").orEmpty()
            mBinding.sideText.text = filterState.side
            updateApplyButton()
        }
        // Source is shown in totalText. Each listener ends with updateApplyButton so reset
        // reflects the new value.
        childFragmentManager.setFragmentResultListener("optionsSource", this) { _, bundle ->
            filterState.source = bundle.getString("source").orEmpty()
            mBinding.totalText.text = filterState.source
            updateApplyButton()
        }
        childFragmentManager.setFragmentResultListener("optionsStatus", this) { _, bundle ->
            filterState.status = bundle.getStringArrayList("data")?.joinToString(",").orEmpty()
            mBinding.statusText.text = filterState.status
            updateApplyButton()
        }
        // Missing bounds default to 0 milliseconds before formatting. The description decides the
        // label: the select-date-range option shows the two short dates joined by " - ", and any
        // other option shows its own text.
        childFragmentManager.setFragmentResultListener("optionsDateRange", this) { _, bundle ->
            // The bounds come as milliseconds and are kept as the dates ("2026-12-11") the orders pages ask for.
            filterState.startDate = AppUtils.formatMillisAsDate(bundle.getLong("start_time", defaultValue.toLong()))
            filterState.endDate = AppUtils.formatMillisAsDate(bundle.getLong("end_time", defaultValue.toLong()))
            filterState.dateDesc = bundle.getString("selected_date_option").orEmpty()
            if (filterState.dateDesc.equals(getString(R.string.select_date_range))) {
                val startDate = AppUtils.toShortDate(filterState.startDate)
                val endDate = AppUtils.toShortDate(filterState.endDate)
                mBinding.amountText.text = "$startDate - $endDate"
            } else {
                mBinding.amountText.text = filterState.dateDesc
            }
            updateApplyButton()
        }
        // A child sheet reporting isBack as true puts the saved filter for the tab back into the
        // views and state.
        childFragmentManager.setFragmentResultListener("back", this) { _, bundle ->
            val isBack = bundle.getBoolean("isBack")
            if (isBack) {
                restoreFilterState()
            }
        }
    }

    private val calendar = Calendar.getInstance(TimeZone.getDefault())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = TradeDetailsBaseBinding.inflate(inflater, container, false)
        mBinding.amountText.text = resources.getString(R.string.default_select_option)
        // Both branches call restoreFilterState, so saved values appear in either mode. Only the
        // visible controls and title differ.
        if (actionClickName == resources.getString(R.string.statements)) {
            mBinding.btnSendStatement.visibility = View.GONE
            mBinding.tvTitle.text = "Filter"
            mBinding.includedLayout.rootView.visibility = View.VISIBLE
            restoreFilterState()
        } else {
            mBinding.tvTitle.text = "Send Statement"
            mBinding.btnSendStatement.visibility = View.VISIBLE
            mBinding.includedLayout.rootView.visibility = View.GONE
            restoreFilterState()
        }
        // The source, order type and status rows are hidden on the trade history tab, or whenever
        // the exchange preference is false.
        val isExchangeEnable = PreferenceStore.getBoolean("PREF_IS_EXCHANGE_ALLOW")
        if (currentTab == resources.getString(R.string.trade_history) || !isExchangeEnable) {
            mBinding.llSourceOption.visibility = View.GONE
            mBinding.llOrdertypeOption.visibility = View.GONE
            mBinding.llStatusOption.visibility = View.GONE
        }
        return mBinding.root
    }

    object TypefaceHelper {

        /**
         * On API 28 and above, sets the given font resource at weight 700 when bold and 400
         * otherwise, without italics. On older versions the text view keeps its current typeface,
         * since that Typeface.create overload needs API 28.
         */
        fun applyTypeface(tv: TextView, context: Context, bold: Boolean) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val style = if (bold) Typeface.create(
                    ResourcesCompat.getFont(
                        context,
                        2131296260
                    ), 700, false
                ) else Typeface.create(
                    ResourcesCompat.getFont(
                        context,
                        2131296260
                    ), 400, false
                )
                tv.typeface = style
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.apply {
            // Reset starts out not activated. Its enabled state is set separately by
            // updateApplyButton.
            includedLayout.btnReset.isActivated = false
            // Each row only opens its child sheet on the child fragment manager, which is where
            // the listeners registered in onCreate receive the result.
            ClickBinder.bind({ InstantPairSheet(listOf()).show(childFragmentManager, "PairFilterDialog") }, llPairOption)
            ClickBinder.bind({ BuySellFragment().show(childFragmentManager, "SearchBottomSheet") }, llSideOption)
            ClickBinder.bind({
                val dialog = JalteRelFragment(listOf())
                dialog.show(childFragmentManager, dialog.tag)
            }, llSourceOption)
            ClickBinder.bind({
                // A custom period reopens on its dates, as the picker reads them ("10 Jan 25 - 20 Jan 25").
                val dateDesc = if (filterState.dateDesc == getString(R.string.custom)) AppUtils.toShortDate(filterState.startDate) + " - " + AppUtils.toShortDate(filterState.endDate) else filterState.dateDesc
                DateRangeSheet(dateDesc).show(
                    childFragmentManager, "DateSelectionBottomSheet"
                )
            }, llDaterangeOption)
            ClickBinder.bind({
                OrderTypeSheet(listOf()).show(
                    childFragmentManager, "OrderTypeBottomSheet"
                )
            }, llOrdertypeOption)
            ClickBinder.bind({
                orders.filter.OrderFilterSheet(currentTab, listOf()).show(
                    childFragmentManager, "OrderStatusBottomSheet"
                )
            }, llStatusOption)
            // Clears the state and every label and puts the date placeholder back, which leaves
            // reset disabled. The saved preference copy is untouched until the next apply.
            ClickBinder.bind({
                filterState = FilterValueState()
                feeText.text = ""
                sideText.text = ""
                totalText.text = ""
                dateText.text = ""
                statusText.text = ""
                amountText.text = resources.getString(R.string.default_select_option)
                updateApplyButton()
            }, includedLayout.btnReset)
            // Builds the host bundle from the status label text, the formatted dates, the pair id
            // (0 when none) and an applied flag. It then stores the whole filter as JSON under the
            // current tab's key.
            ClickBinder.bind({
                val tradePairId = filterState.id
                val bundleData = bundleOf(
                    "order_status" to mBinding.statusText.text.toString(),
                    "start_date" to filterState.startDate,
                    "end_date" to filterState.endDate,
                    "is_filter_apply" to true
                )
                if (filterState.id == defaultValue.toLong()) {
                    bundleData.putLong("trade_pair_id", null ?: defaultValue.toLong())
                } else {
                    bundleData.putLong("trade_pair_id", tradePairId)
                }
                filterState.isFilterApply = true
                // Remember the chosen filter for the current tab
                when (currentTab) {
                    // Each of the three tabs has its own key, so a filter applied on open orders
                    // is restored only on open orders.
                    resources.getString(R.string.open_orders) -> {
                        PreferenceStore.putString("OPEN_ORDER_FILTER_VALUE",
                            GsonHolder.gson.toJson(filterState))
                    }
                    resources.getString(R.string.order_history) -> {
                        PreferenceStore.putString("ORDER_HISTORY_FILTER_VALUE",
                            GsonHolder.gson.toJson(filterState))
                    }
                    resources.getString(R.string.trade_history) -> {
                        PreferenceStore.putString("TRADE_HISTORY_FILTER_VALUE",
                            GsonHolder.gson.toJson(filterState))
                    }
                    else -> {}
                }
                // The filter goes to the host's "search" listener under "Search". The sheet is
                // dismissed only after the result is set.
                filterState.isFilterApply = true
                setFragmentResult("search",
                    bundleOf("Search" to filterState))
                dismiss()
            }, includedLayout.btnApply)
            // In send-statement mode, this button only closes the sheet.
            ClickBinder.bind({ dismiss() }, btnSendStatement)
        }
    }

    // Reset is enabled as soon as any filter differs from its default
    fun updateApplyButton() {
        // For example, with every label empty and the date row still showing the placeholder,
        // reset is disabled. Choosing a side such as "Buy" alone enables it.
        mBinding.includedLayout.btnReset.isEnabled = !(
                mBinding.feeText.text.isEmpty() &&
                        mBinding.sideText.text.isEmpty() &&
                        mBinding.statusText.text.isEmpty() &&
                        mBinding.totalText.text.isEmpty() &&
                        mBinding.dateText.text.isEmpty() &&
                        mBinding.amountText.text == resources.getString(R.string.default_select_option)
                )
    }

    /**
     * Reads the JSON saved for the current tab, or falls back to a default state when the tab is
     * unmatched or nothing is stored.
     */
    private fun restoreFilterState() {
        var savedValue: FilterValueState
        when (currentTab) {
            resources.getString(R.string.open_orders) -> {
                savedValue = FilterValueState()
                if (PreferenceStore.getString("OPEN_ORDER_FILTER_VALUE") != null) {
                    savedValue = GsonHolder.gson.fromJson(
                        PreferenceStore.getString("OPEN_ORDER_FILTER_VALUE"),
                        FilterValueState::class.java
                    )
                }
            }
            resources.getString(R.string.order_history) -> {
                savedValue = FilterValueState()
                if (PreferenceStore.getString("ORDER_HISTORY_FILTER_VALUE") != null) {
                    savedValue = GsonHolder.gson.fromJson(
                        PreferenceStore.getString("ORDER_HISTORY_FILTER_VALUE"),
                        FilterValueState::class.java
                    )
                }
            }
            resources.getString(R.string.trade_history) -> {
                savedValue = FilterValueState()
                if (PreferenceStore.getString("TRADE_HISTORY_FILTER_VALUE") != null) {
                    savedValue = GsonHolder.gson.fromJson(
                        PreferenceStore.getString("TRADE_HISTORY_FILTER_VALUE"),
                        FilterValueState::class.java
                    )
                }
            }
            else -> {
                savedValue = FilterValueState()
            }
        }
        // An empty description is replaced by the placeholder, so the date label never comes out
        // blank.
        val filterDesc = savedValue.dateDesc.ifEmpty {
            getString(R.string.default_select_option)
        }
        savedValue.dateDesc = filterDesc
        // Only a filter saved through apply, which sets the flag, is copied into the views and
        // adopted as filterState. Otherwise the current views and state are kept as they are.
        if (savedValue.isFilterApply) {
            mBinding.feeText.text = savedValue.tradePair
            mBinding.sideText.text = savedValue.side
            mBinding.totalText.text = savedValue.source
            mBinding.dateText.text = savedValue.orderType
            mBinding.statusText.text = savedValue.status
            if (savedValue.dateDesc == resources.getString(R.string.select_date_range)) {
                val startDate = AppUtils.toShortDate(savedValue.startDate)
                val endDate = AppUtils.toShortDate(savedValue.endDate)
                mBinding.amountText.text = "$startDate - $endDate"
            } else {
                mBinding.amountText.text = savedValue.dateDesc
            }
            filterState = savedValue
        }
        // Runs even when nothing was restored, so reset matches whatever the labels show.
        updateApplyButton()
    }
}
