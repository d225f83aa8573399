/*
 * Shows referral history entries as cards in a RecyclerView, with alternating row backgrounds and
 * an icon chosen by each entry's credit status. onCreateViewHolder inflates the card layout and
 * stores the parent's context. onBindViewHolder later uses that context to load the status icons.
 * Binding reads the entry at the position, writes the amount with the currency and the mobile
 * number, and then sets the icon by status. For two statuses it also replaces the amount with a
 * dash. View type and item id are both the position.
 */
package referral

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.currency.AppCurrency
import app.databinding.ChartCardBinding
import androidx.core.content.ContextCompat
import app.ui.holders.BindingViewHolder
import ralrevik.application.R
import ralrevik.application.data.models.referral.ReferralHistory
import ralrevik.application.data.remote.apimanager.CreditStatus

class ReferralHistoryAdapter(val referrals: ArrayList<ReferralHistory?>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigned only in onCreateViewHolder. While it is null, the status branches pass null to
     * setImageDrawable, which clears the icon.
     */
    var context: Context? = null
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder must be a BindingViewHolder whose binding is a ChartCardBinding, and
        // ReferralViewHolder from onCreateViewHolder extends BindingViewHolder. Any other holder
        // type throws ClassCastException here.
        with(holder as BindingViewHolder) {
            val binding = this.binding as ChartCardBinding
            binding.executePendingBindings()
            // Odd positions are white and even positions use the sheet background colour, so
            // position 0 is coloured and position 1 is white.
            val backgroundColor = if (position % 2 == 1) Color.WHITE else holder.itemView.context.resources.getColor(
                R.color.color_orders_sheet_background, null
            )
            holder.itemView.setBackgroundColor(backgroundColor)
            val item = referrals?.get(position)
            val referralStatus = item?.referralStatus
            binding.refreshContent()
            // Amount and currency are joined with one space, so an amountCredit of 50 gives "50 "
            // followed by the currency string.
            val amount = "${item?.amountCredit} ${AppCurrency.getCurrency()}"
            binding.titleView.text = amount
            binding.subtitleView.text = item?.mobileNumber

            // A status that matches none of the four values leaves the icon and the amount title
            // as they are at this point.
            when (referralStatus) {
                CreditStatus.Pending.value -> {
                    binding.iconView.setImageDrawable(
                        context?.let { ContextCompat.getDrawable(it, R.drawable.ic_pending) }
                    )
                }

                CreditStatus.Credited.value -> {
                    binding.iconView.setImageDrawable(
                        context?.let { ContextCompat.getDrawable(it, R.drawable.ic_credit_success) }
                    )
                }

                CreditStatus.Exceeded.value -> {
                    binding.iconView.setImageDrawable(
                        context?.let { ContextCompat.getDrawable(it, R.drawable.ic_verify_from_web) }
                    )
                    // Exceeded and Failed show "-" in place of the credited amount.
                    binding.titleView.text = "-"
                }

                CreditStatus.Failed.value -> {
                    binding.iconView.setImageDrawable(
                        context?.let { ContextCompat.getDrawable(it, R.drawable.ic_verify_fail) }
                    )
                    binding.titleView.text = "-"
                }
            }
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        return ReferralViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.chart_card, parent, false)
        )
    }

    /**
     * Because each position is its own view type, RecyclerView only reuses a holder for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows, which also keeps onBindViewHolder from indexing into a
        // null list.
        return referrals?.size ?: 0
    }

    inner class ReferralViewHolder(itemView: View) : BindingViewHolder(itemView) {
        val view = itemView
    }
}
