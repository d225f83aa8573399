/*
 * Shows each Fee as a card_base row with the title and a trailing colon, the description, and the
 * fee as a percentage.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.R
import app.databinding.CardBaseBinding
import app.ui.holders.BindingViewHolder
import ralrevik.application.data.models.Fee

class FeeAdapter(private val fees: List<Fee>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    inner class FeeHolder(itemView: View) : BindingViewHolder(itemView)

    override fun getItemCount(): Int = fees.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        FeeHolder(LayoutInflater.from(parent.context).inflate(R.layout.card_base, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val viewBinding: ViewBinding = (holder as BindingViewHolder).binding
        // Always true, since onCreateViewHolder creates only FeeHolder rows.
        if (holder is FeeHolder) {

            val fee = fees[position]
            viewBinding as CardBaseBinding
            // Example: a fee titled Withdrawal with fee 2.5 shows "Withdrawal :" and "2.5%"; the
            // values are inserted as they are, with no rounding.
            viewBinding.secondLabel.text = "${fee.feeTitle} :"
            viewBinding.firstLabel.text = fee.feeDescription
            viewBinding.thirdLabel.text = "${fee.fee}%"
        }
    }
}
