/*
 * Renders the portfolio overview tab: a pie chart, fiat totals, the return amount, an
 * unrealised-return badge and a pull-to-refresh control. The PortfolioTabViewModel is shared with
 * the host activity. onViewCreated configures the chart and the refresh listener, then observes
 * overview, which hands each OverviewInfo to PortfolioEventHandler with case 3, and secondFlag,
 * which can replay the pie animation. bindOverviewInfo writes the text fields, either masked when
 * the hide-values preference is on or formatted with commas to two places, and then styles the
 * badge by sign. The binding must be inflated before any of these run.
 */
package app.portfolio.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.databinding.OverviewBinding
import app.format.formatWithCommaAndScale
import app.prefs.PreferenceStore
import text.StringUtils
import app.ui.base.BaseFragment
import app.ui.common2.clicks
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import java.math.BigDecimal
import kotlin.math.absoluteValue
import ralrevik.application.R
import ralrevik.application.data.managers.CoinManager
import ralrevik.application.ui.main.ui.portfolio.models.OverviewInfo

class PortfolioOverviewFragment : BaseFragment() {

    /**
     * activityViewModels scopes the instance to the host activity, so any fragment there that
     * requests it shares the same LiveData.
     */
    val viewModel by activityViewModels<PortfolioTabViewModel>()
    private lateinit var portfolioOverviewBinding: OverviewBinding
    private var isLoaded = false
    /** Set once the pie's first data has been animated in (PortfolioEventHandler case 3). */
    var isChartAnimated = false

    /**
     * Accessor over the lateinit binding; it throws if called before onCreateView assigns it.
     */
    fun getPortfolioOverviewBinding(): OverviewBinding {
        return portfolioOverviewBinding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        portfolioOverviewBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_portfolio_overview, container, false)
        return portfolioOverviewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both info icons open the same PortfolioSheetFragment; the method references receive the
        // clicked view.
        getPortfolioOverviewBinding().icPostLabelUnrealisedPnl.clicks(::showUnrealisedInfo)
        getPortfolioOverviewBinding().icPostLabelCurrentValue.clicks(::showCurrentValueInfo)

        //region Pie chart Setup
        val pieChartP: PieChart = getPortfolioOverviewBinding().pieChart
        pieChartP.description.isEnabled = false
        pieChartP.setDragDecelerationFrictionCoef(2.95f)
        pieChartP.setExtraOffsets(0f, 0f, 0f, 0f)
        // Percent mode makes slice values show each entry's share of the total rather than raw
        // amounts.
        pieChartP.isUsePercentValues = true
        pieChartP.setDrawCenterText(false)
        // With no hole the chart draws as a full pie, and with rotation and tap highlighting off
        // it is display-only.
        pieChartP.isDrawHoleEnabled = false
        pieChartP.isRotationEnabled = false
        pieChartP.isHighlightPerTapEnabled = false
        val legend: Legend = pieChartP.legend
        legend.isEnabled = false
        // Redraws the chart so the configuration changes take effect.
        pieChartP.invalidate()
        //endregion

        //region Pull to refresh Setup
        getPortfolioOverviewBinding().swipeRefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.white))
        // The listener holds this layout and fragment; on a pull it turns the spinner on and asks
        // the parent PortfolioFragment's view model to rebuild the portfolio.
        getPortfolioOverviewBinding().swipeRefresh.setOnRefreshListener(PortfolioRefreshListener(getPortfolioOverviewBinding().swipeRefresh,this))
        //endregion

        getPortfolioOverviewBinding().nestedScrollView.setOnScrollChangeListener{
                _: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
        }

        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and re-attach when it is recreated.
        // The overview (its pie, values and refresh spinner) is bound by R8's merged case 3.
        viewModel.overview.observe(viewLifecycleOwner) { overviewInfo ->
            PortfolioEventHandler(this, 3).invoke(overviewInfo)
        }
        // secondFlag carries a Boolean: true replays the Y-axis animation, false does nothing.
        viewModel.secondFlag.observe(viewLifecycleOwner) { pie ->
            loadPieChartData(pie)
        }
    }

    // Guesses, written from their callers only: the two info icons show PortfolioSheetFragment
    // (the portfolio's one-text info sheet), and a page swipe (secondFlag) replays the chart animation.
    fun showUnrealisedInfo(view: View) {
        // Shown through childFragmentManager, so the sheet is tied to this fragment's lifecycle.
        PortfolioSheetFragment().show(childFragmentManager, PortfolioSheetFragment.TAG)
    }

    fun showCurrentValueInfo(view: View) {
        PortfolioSheetFragment().show(childFragmentManager, PortfolioSheetFragment.TAG)
    }

    fun loadPieChartData(animate: Boolean) {
        // animateY grows the current slices over 1400 ms on a linear curve and reuses the data
        // already set on the chart.
        if (animate) getPortfolioOverviewBinding().pieChart.animateY(1400, Easing.Linear)
    }

    fun bindOverviewInfo(info: OverviewInfo) {
        // The preference is read on every bind, so toggling it takes effect with the next overview
        // emission.
        val isHidden: Boolean = PreferenceStore.getBoolean("PREF_IS_HIDE_PORTFOLIO_VALUES")
        val coinDetails = CoinManager.getInstance()
        val fiatSymbol = coinDetails.getFiatCurrencySymbol()
        if (isHidden){
            val fontSize: Float = resources.getDimension(R.dimen.text_size_16sp)

            StringUtils.maskValue(context,getPortfolioOverviewBinding().tvAvailableValue,fontSize,R.color.dark_blue_text)
            StringUtils.maskValue(context,getPortfolioOverviewBinding().tvInvestedValue,fontSize,R.color.dark_blue_text)
            StringUtils.maskValue(context,getPortfolioOverviewBinding().tvCurrentValue,fontSize,R.color.dark_blue_text)
            StringUtils.maskValue(context,getPortfolioOverviewBinding().tvReturnAmount,fontSize,R.color.dark_blue_text)

            StringUtils.maskValue(context,getPortfolioOverviewBinding().tvLockedBalance,fontSize,R.color.dark_blue_text)
            StringUtils.maskValue(context,getPortfolioOverviewBinding().tvLendContractsBalance,fontSize,R.color.dark_blue_text)
            StringUtils.maskValue(context,getPortfolioOverviewBinding().tvOpenOrdersBalance,fontSize,R.color.dark_blue_text)
            StringUtils.maskValue(context,getPortfolioOverviewBinding().tvCyraVioBalance,fontSize,R.color.dark_blue_text)
        }
        else {
            // The sign is kept separately because the amount is shown through abs(); for example
            // -12.5 gives t = "-" followed by 12.5 run through the formatter.
            val t = if (info.returnAmount > BigDecimal.ZERO) "+" else if (info.returnAmount < BigDecimal.ZERO) "-" else ""

            // Available equals current value minus locked balance; for example 1000 current and
            // 250 locked gives 750, shown with a "≈" prefix after formatWithCommaAndScale(2,
            // true).
            getPortfolioOverviewBinding().tvAvailableValue.text =
                "≈${
                    info.currentValue.subtract(info.lockedBalance).toString()
                        .formatWithCommaAndScale(
                            2,
                            true
                        )
                }"
            getPortfolioOverviewBinding().tvInvestedValue.text = info.investedValue.toString()
                .formatWithCommaAndScale(2, true)
            getPortfolioOverviewBinding().tvCurrentValue.text =
                "≈${
                    info.currentValue.toString().formatWithCommaAndScale(
                        2,
                        true
                    )
                }"
            getPortfolioOverviewBinding().tvReturnAmount.text =
                "$t${
                    info.returnAmount.abs().toString().formatWithCommaAndScale(
                        2,
                        true
                    )
                }"

            getPortfolioOverviewBinding().tvLockedBalance.text =
                info.lockedBalance.toString()
                    .formatWithCommaAndScale(2, true)
            getPortfolioOverviewBinding().tvLendContractsBalance.text =
                info.lendContractsBalance.toString()
                    .formatWithCommaAndScale(2, true)
            getPortfolioOverviewBinding().tvOpenOrdersBalance.text =
                info.openOrdersBalance.toString()
                    .formatWithCommaAndScale(2, true)
            getPortfolioOverviewBinding().tvCyraVioBalance.text =
                info.cyraVioBalance.toString()
                    .formatWithCommaAndScale(2, true)
        }

        getPortfolioOverviewBinding().tvUnrealisedReturn.apply {
            // The text uses the absolute value, since the colour and arrow icon carry the sign.
            text = context.getString(R.string.portfolio_unrealised_return, info.unrealisedReturn.absoluteValue)

            // Zero invested value overrides the sign checks and gives a gray, icon-only badge with
            // its text cleared and no padding. BigDecimal == uses equals, so the scale must match
            // too, and 0.00 falls through to the sign checks.
            if(info.investedValue == BigDecimal.ZERO){
                setBackgroundResource(R.drawable.rounded_25ssp_gray)
                setTextColor(ContextCompat.getColor(context, R.color.gray))
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_zero_unrealised_pnl, 0, 0, 0)
                text = ""
                compoundDrawablePadding = 0
            } else if (info.unrealisedReturn < 0) {
                setBackgroundResource(R.drawable.rounded_25ssp_red_new)
                setTextColor(ContextCompat.getColor(requireContext(), R.color.red_new))
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_portfolio_unrealised_return_less, 0, 0, 0)
                compoundDrawablePadding = context.resources.getDimension(R.dimen.radius_4sp).toInt()
            } else if(info.unrealisedReturn > 0) {
                setBackgroundResource(R.drawable.rounded_25ssp_green_new)
                setTextColor(ContextCompat.getColor(requireContext(), R.color.green_new))
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_portfolio_unrealised_return_more, 0, 0, 0)
                compoundDrawablePadding = context.resources.getDimension(R.dimen.radius_4sp).toInt()
            } else{
                setBackgroundResource(R.drawable.rounded_25ssp_gray)
                setTextColor(ContextCompat.getColor(requireContext(), R.color.gray))
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_zero_unrealised_pnl, 0, 0, 0)
                compoundDrawablePadding = context.resources.getDimension(R.dimen.radius_4sp).toInt()
            }
        }
        // All eight currency labels show CoinManager's fiat symbol, including when the values are
        // masked.
        getPortfolioOverviewBinding().tvCurrencySymbol1.text = fiatSymbol
        getPortfolioOverviewBinding().tvCurrencySymbol2.text = fiatSymbol
        getPortfolioOverviewBinding().tvCurrencySymbol3.text = fiatSymbol
        getPortfolioOverviewBinding().tvCurrencySymbol4.text = fiatSymbol
        getPortfolioOverviewBinding().tvCurrencySymbol5.text = fiatSymbol
        getPortfolioOverviewBinding().tvCurrencySymbol6.text = fiatSymbol
        getPortfolioOverviewBinding().tvCurrencySymbol7.text = fiatSymbol
        getPortfolioOverviewBinding().tvCurrencySymbol8.text = fiatSymbol
    }

    companion object
}
