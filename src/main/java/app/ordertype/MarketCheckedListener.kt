/*
 * Forwards check changes on the Market checkbox to toggleOption as "Market", restyling tvMarket;
 * the empty source makes isChecked the state applied.
 */
package app.ordertype

import android.widget.CompoundButton
import app.databinding.ListItemCoinBinding

class MarketCheckedListener(
    val fragment: OrderTypeSheet,
    val binding: ListItemCoinBinding
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        fragment.toggleOption(
            option = "Market",
            view = binding.tvMarket,
            checked = isChecked
        )
    }
}
