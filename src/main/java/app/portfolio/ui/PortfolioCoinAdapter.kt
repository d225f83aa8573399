/*
 * Binds portfolio coin rows in a RecyclerView. submitCoins fills the lists, onBindViewHolder turns
 * each PortfolioCoinItem into labels, colors, badges and a Glide-loaded icon, and CoinViewHolder
 * sends taps back out. visibleCoins drives the rows and clicks, while allCoins is replaced only
 * when the caller asks. The fiat symbol from CoinManager and the hide-values flag from
 * PreferenceStore are read at bind time, so a changed setting shows after the next rebind.
 */
package app.portfolio.ui

import com.bumptech.glide.Glide
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemBinding
import app.ui.adapter.ResultCallback
import app.ui.common2.ClickBinder
import java.math.BigDecimal
import kotlin.math.abs
import ralrevik.application.R
import ralrevik.application.data.managers.CoinManager
import ralrevik.application.utils.formatBigDecimal
import ralrevik.application.ui.main.ui.portfolio.models.PortfolioCoinItem
import app.prefs.PreferenceStore
import formatting.NumberFormatter
import text.StringUtils

class PortfolioCoinAdapter : RecyclerView.Adapter<PortfolioCoinAdapter.CoinViewHolder>() {

    val visibleCoins = ArrayList<PortfolioCoinItem>()
    /**
     * Changes only when submitCoins gets updateAllCoins true, so it can differ from visibleCoins.
     */
    val allCoins = ArrayList<PortfolioCoinItem>()
    var coinClickListener: ResultCallback<in PortfolioCoinItem>? = null
    var listener: PortfolioCoinsListListener? = null

    /**
     * A null list is ignored: no refresh, no loading callback and neither list changes. Any
     * non-null list, even an empty one, replaces visibleCoins and rebinds every row; for example,
     * an empty list reports onLoadingChanged(true).
     */
    fun submitCoins(list: List<PortfolioCoinItem>?, updateAllCoins: Boolean) {
        if (list != null) {
            visibleCoins.clear()
            visibleCoins.addAll(list)
            notifyDataSetChanged()

            listener?.onLoadingChanged(visibleCoins.isEmpty())

            if (updateAllCoins) {
                allCoins.clear()
                allCoins.addAll(list)
            }
        }
    }

    override fun getItemCount(): Int {
        return visibleCoins.size
    }

    override fun onBindViewHolder(holder: CoinViewHolder, position: Int) {

        // Each bind sets every view's state in both branches of each condition, because holders
        // are recycled and would otherwise keep the previous coin's styling.
        val item = visibleCoins[position]

        val requestManager = Glide.with(holder.binding.root.context)

        holder.binding.apply {

            // Info icon shows when nothing is invested; coin image style follows express listing
            icInfo.visibility = if (item.investedValue == BigDecimal.ZERO) View.VISIBLE else View.GONE
            currencyImage.setBackgroundResource(if (item.isExpressListed) R.drawable.vector_circular_black_bg else R.drawable.vector_circular_navy_blue_bg)
            val isExpressListed: Boolean = item.isExpressListed
            // Express-listed coins get a black circle with 5sdp padding around the icon, and other
            // coins a navy circle with 1sdp.
            val resId: Int = if (isExpressListed) R.dimen._5sdp else R.dimen._1sdp
            val value: Float = root.context.resources.getDimension(resId)
            val padding = value.toInt()
            currencyImage.apply {
                setPadding(padding, padding, padding, padding)
            }

            // Express listing logo
            expressListingLogo.apply {
                visibility = if (item.isExpressListed) View.VISIBLE else View.GONE
            }

            root.context.let { context ->
                val currencyName = CoinManager.getInstance().getFiatCurrencySymbol()

                // Coin details
                titleLabel.text = item.coinName
                subtitleLabel.text = item.coinCurrencyName
                dateLabel.text = "Current ($currencyName)"
                statusLabel.text = "Invested ($currencyName)"
                footerLabel.text = "Returns ($currencyName)"

                val isHidePortfolioValues = PreferenceStore.getBoolean("PREF_IS_HIDE_PORTFOLIO_VALUES")
                val dpSize = context.resources.getDimension(R.dimen._8ssp)

                // With values hidden, the four amount labels get the hidden style, and only the
                // returns label keeps a sign color: positive above zero, negative otherwise.
                if (isHidePortfolioValues) {
                    valueLabel.apply {
                        StringUtils.applyHiddenStyle(context, this, dpSize, R.color.text_color_current)
                    }

                    rateLabel.apply {
                        StringUtils.applyHiddenStyle(context, this, dpSize, R.color.text_color_current)
                    }

                    investedValueLabel.apply {
                        StringUtils.applyHiddenStyle(context, this, dpSize, R.color.text_color_current)
                    }

                    totalLabel.let {
                        if (item.returnValue > BigDecimal.ZERO) {
                            StringUtils.applyHiddenStyle(context, it, dpSize, R.color.positive)
                        } else {
                            StringUtils.applyHiddenStyle(context, it, dpSize, R.color.negative)
                        }
                    }
                } else {
                    // Shows the formatted coin balance only when the balance is above zero and
                    // firebaseData has a rate other than zero. A null firebaseData, a null rate, a
                    // zero rate or a zero balance leaves the text null.
                    val valueText = item.firebaseData.takeIf { (item.coinBalance > BigDecimal.ZERO) && (it?.rate != BigDecimal.ZERO) }?.rate?.let {
                        formatBigDecimal(item.coinBalance)
                    }

                    valueLabel.text = valueText

                    rateLabel.text = NumberFormatter.formatAmount(item.currentValue.toString(), 2, true)

                    investedValueLabel.text = NumberFormatter.formatAmount(item.investedValue.toString(), 2, true)

                    // The sign is added by hand and the absolute value is formatted, so a return
                    // of -12.5 becomes "-" plus the formatted 12.5, and a zero return gets no
                    // prefix.
                    val prefixValue = when {
                        item.returnValue > BigDecimal.ZERO -> "+"
                        item.returnValue < BigDecimal.ZERO -> "-"
                        else -> ""
                    }
                    totalLabel.text = prefixValue + NumberFormatter.formatAmount(item.returnValue.abs().toString(), 2, true)

                    // A zero return takes the negative color, since only values above zero are
                    // colored positive.
                    totalLabel.let {
                        if (item.returnValue > BigDecimal.ZERO) {
                            it.setTextColor(ContextCompat.getColor(it.context, R.color.positive))
                        } else {
                            it.setTextColor(ContextCompat.getColor(it.context, R.color.negative))
                        }
                    }

                    // Runs after the sign and color steps, so a coin with neither current nor
                    // invested value shows a plain dash in the untradable color, overriding both.
                    if (item.currentValue == BigDecimal.ZERO && item.investedValue == BigDecimal.ZERO) {
                        totalLabel.text = "-"
                        totalLabel.setTextColor(ContextCompat.getColor(totalLabel.context, R.color.untradable_notification))
                    }
                }

                balanceLabel.let {
                    // The absolute pnlPercent fills the text, and the icon shows the direction:
                    // for example, -3.2 shows 3.2 with the red triangle.
                    it.text = it.context.getString(R.string.charScaled, abs(item.pnlPercent))

                    // Zero invested value is checked first and wins over pnlPercent. The badge
                    // becomes icon-only, with its text cleared and no icon padding.
                    if (item.investedValue == BigDecimal.ZERO) {
                        it.setBackgroundResource(R.drawable.bg_rounded_blue_border_two)
                        it.setTextColor(ContextCompat.getColor(it.context, R.color.text_color_blue))
                        it.setCompoundDrawablesWithIntrinsicBounds(R.drawable.vector_new_red, 0, 0, 0)
                        it.text = ""
                        it.compoundDrawablePadding = 0
                    } else if (item.pnlPercent < 0) {
                        it.setBackgroundResource(R.drawable.bg_rounded_red_border)
                        it.setTextColor(ContextCompat.getColor(it.context, R.color.negative))
                        it.setCompoundDrawablesWithIntrinsicBounds(R.drawable.vector_small_triangle_red, 0, 0, 0)
                        it.compoundDrawablePadding = it.context.resources.getDimension(R.dimen._3sdp).toInt()
                    } else if (item.pnlPercent == 0.0) {
                        it.setBackgroundResource(R.drawable.bg_rounded_blue_border_two)
                        it.setTextColor(ContextCompat.getColor(it.context, R.color.text_color_blue))
                        it.setCompoundDrawablesWithIntrinsicBounds(R.drawable.vector_new_red, 0, 0, 0)
                        it.compoundDrawablePadding = it.context.resources.getDimension(R.dimen._3sdp).toInt()
                    } else {
                        it.setBackgroundResource(R.drawable.bg_rounded_green_border)
                        it.setTextColor(ContextCompat.getColor(it.context, R.color.positive))
                        it.setCompoundDrawablesWithIntrinsicBounds(R.drawable.vector_small_triangle_green, 0, 0, 0)
                        it.compoundDrawablePadding = it.context.resources.getDimension(R.dimen._3sdp).toInt()
                    }
                }
            }

            // Loading into currencyImage replaces any earlier Glide request for that view, so a
            // recycled row shows the placeholder rather than the previous coin's icon.
            requestManager.load(item.coinImageUrl)
                    .placeholder(R.drawable.placeholder_coin)
                    .fitCenter()
                    .into(currencyImage)
                    .waitForLayout()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoinViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        val binding = ListItemBinding.inflate(inflater, parent, false)

        return CoinViewHolder(binding)
    }

    /**
     * Inner so that the click handlers can read the adapter's visibleCoins and listeners when a
     * tap happens.
     */
    inner class CoinViewHolder(val binding: ListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Handlers are set once per holder and look up the item by adapterPosition at tap time.
         * getOrNull turns -1 (NO_POSITION), or a position past a shrunk list, into no callback.
         */
        init {
            ClickBinder.bind({
                visibleCoins.getOrNull(adapterPosition)?.let { coinClickListener?.onResult(it) }
            }, binding.root)

            // This tap passes no item and only asks listener to retry.
            ClickBinder.bind({
                listener?.onRetry()
            }, binding.txtPortfolioPnl)

            // The icon and info icon repeat the row click, so taps on them also report the row's
            // coin.
            binding.currencyImage.apply {
                setOnClickListener {
                    visibleCoins.getOrNull(adapterPosition)?.let { coinClickListener?.onResult(it) }
                }
            }

            binding.icInfo.apply {
                setOnClickListener {
                    visibleCoins.getOrNull(adapterPosition)?.let { coinClickListener?.onResult(it) }
                }
            }
        }
    }
}
