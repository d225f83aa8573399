package app.ui.pairselect

import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import ralrevik.application.ui.exchange.models.TradePair

/**
 * One checkbox row per pair, labelled "VOLUME/DENOMINATION". The row's tag is its position in
 * [pairs], which is what [listener] reads back.
 */
class InstantPairAdapter(
    var pairs: ArrayList<TradePair>,
    private val listener: CompoundButton.OnCheckedChangeListener,
) : RecyclerView.Adapter<InstantPairAdapter.Holder>() {

    class Holder(val checkBox: CheckBox) : RecyclerView.ViewHolder(checkBox)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val checkBox = CheckBox(parent.context)
        checkBox.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return Holder(checkBox)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val pair = pairs[position]
        // The listener is detached while the state is set from the data, so binding reports no
        // change.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.text = pair.tradeVolumeCurrency + "/" + pair.tradeDenominationCurrency
        holder.checkBox.isChecked = pair.isSelected
        holder.checkBox.tag = position
        holder.checkBox.setOnCheckedChangeListener(listener)
    }

    override fun getItemCount(): Int = pairs.size
}
