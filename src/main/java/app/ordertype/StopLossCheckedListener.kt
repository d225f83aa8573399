/*
 * Forwards check changes on the Stop Loss checkbox to toggleOption as "Stop Loss Limit", restyling
 * tvSll; the empty source makes isChecked the state applied.
 */
package app.ordertype

import android.widget.CompoundButton
import app.databinding.ListItemCoinBinding

class StopLossCheckedListener(
    val fragment: OrderTypeSheet,
    val binding: ListItemCoinBinding
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        fragment.toggleOption(
            option = "Stop Loss Limit",
            view = binding.tvSll,
            checked = isChecked
        )
    }
}
