/*
 * Shows fee slabs in stats rows, each giving the slab's lower bound, upper bound and fee. All
 * three pass through CodingUtils.formatScaled with the selected coin's totalDecimalPlaces, so the
 * same slabs read differently per coin.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.R
import app.databinding.StatsBinding
import app.ui.holders.BindingViewHolder
import app.auth.CodingUtils
import ralrevik.application.data.managers.CoinManager
import ralrevik.application.data.models.wallet.InitialFeesSlabs

class FeeSlabAdapter(private val slabs: List<InitialFeesSlabs>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class SlabHolder(itemView: View) : BindingViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return SlabHolder(
            layoutInflater.inflate(

                R.layout.stats, parent, false
            )
        )

    }

    override fun getItemCount(): Int = slabs.size


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val viewBinding: ViewBinding = (holder as BindingViewHolder).binding
        // Holds for every row, as onCreateViewHolder returns only SlabHolder.
        if (holder is SlabHolder) {

            val slab = slabs[position]
            viewBinding as StatsBinding

            // Read from the CoinManager singleton on each bind, so rows bound after the selected
            // coin changes use its decimal places; rows already on screen keep their text until
            // rebound.
            val selectedCoin = CoinManager.getInstance().selectedCoin

            // The "%s" format only turns the result into a string; secondValue gets fromRange,
            // thirdValue toRange and firstValue the fee.
            viewBinding.secondValue.text = "%s".format(
                CodingUtils.formatScaled(
                    selectedCoin.totalDecimalPlaces,
                    0,
                    slab.fromRange
                )
            )

            viewBinding.thirdValue.text = "%s".format(
                CodingUtils.formatScaled(
                    selectedCoin.totalDecimalPlaces,
                    0,
                    slab.toRange
                )
            )
            viewBinding.firstValue.text = "%s".format(
                CodingUtils.formatScaled(
                    selectedCoin.totalDecimalPlaces,
                    0,
                    slab.fees
                )
            )
        }
    }
}
