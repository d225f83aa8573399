/*
 * Binds a list of per-coin earnings to summary cards. Each card shows the coin image, symbol,
 * currency, current yield and an earnings footer. lifetimeMode chooses whether the footer and card
 * visibility use the lifetime figures or the last-month figures, so the list must be rebound after
 * the mode changes. Only the first card forwards clicks, to the listener.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardSummaryBinding
import com.bumptech.glide.Glide
import app.ui.holders.BindingViewHolder
import ralrevik.application.data.remote.apimanager.responses.ReturnEarnings

class CoinEarningsAdapter(private val coinList: ArrayList<ReturnEarnings>) : RecyclerView.Adapter<BindingViewHolder>() {
    var listener: OnCoinClickListener? = null
    lateinit var mContext: Context
    /**
     * Null is treated the same as false in onBindViewHolder, so only an explicit true selects
     * lifetime figures.
     */
    var lifetimeMode: Boolean? = true

    interface OnCoinClickListener {
        fun onCoinClick(coinEarnings: ReturnEarnings)
    }

    class CoinViewHolder(v: View) : BindingViewHolder(v)

    override fun getItemCount(): Int {
        return coinList.size
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val cardSummaryBinding = holder.binding as CardSummaryBinding
        // Set again on each bind from the row's view, so the field is only initialised after the
        // first bind.
        mContext = holder.itemView.context
        val coinEarnings = coinList[position]
        val req = Glide.with(mContext).load(coinEarnings.image).fitCenter()
        req.into(cardSummaryBinding.cardIcon).waitForLayout()
        cardSummaryBinding.amountText.text = coinEarnings.symbol.trim()
        cardSummaryBinding.subtitleText.text = coinEarnings.currency.trim()
        // For example, a currentYield of 4.5 shows as "4.5%".
        cardSummaryBinding.titleText.text = "${coinEarnings.currentYield}%"
        val lifetimeMode = this.lifetimeMode == true
        val associatedEarningText: String
        if (lifetimeMode) {
            // stripTrailingZeros followed by toPlainString turns 1.2500 into "1.25" and 1E+2 into
            // "100", which avoids scientific notation.
            associatedEarningText = coinEarnings.lifeTimeEarning.stripTrailingZeros().toPlainString()
            // When trading has started, the clickable first card is shown; otherwise the second
            // card takes its place.
            if (coinEarnings.startTradingLifetime) {
                cardSummaryBinding.secondCard.visibility = View.GONE
                cardSummaryBinding.firstCard.visibility = View.VISIBLE
            } else {
                cardSummaryBinding.secondCard.visibility = View.VISIBLE
                cardSummaryBinding.firstCard.visibility = View.GONE
            }
        } else {
            associatedEarningText = coinEarnings.lastMonthEarning.stripTrailingZeros().toPlainString()
            if (coinEarnings.startTradingLastMonth) {
                cardSummaryBinding.secondCard.visibility = View.GONE
                cardSummaryBinding.firstCard.visibility = View.VISIBLE
            } else {
                cardSummaryBinding.secondCard.visibility = View.VISIBLE
                cardSummaryBinding.firstCard.visibility = View.GONE
            }
        }
        // The listener must be set before any card is tapped, or the !! throws.
        cardSummaryBinding.firstCard.setOnClickListener(View.OnClickListener { v -> listener!!.onCoinClick(coinEarnings) })
        // For example, an earning of 1.25 with symbol BTC gives "1.25 BTC".
        cardSummaryBinding.footerText.text = associatedEarningText + " " + coinEarnings.symbol
    }

    override fun onCreateViewHolder(container: ViewGroup, viewType: Int): BindingViewHolder {
        return CoinViewHolder(LayoutInflater.from(container.context).inflate(2131558550, container, false))
    }
}
