/*
 * Forwards check changes on the Limit checkbox to toggleOption as "Limit", restyling tvLimit; the
 * empty source makes isChecked the state applied.
 */
package app.ordertype

import android.widget.CompoundButton
import app.databinding.ListItemCoinBinding

class LimitCheckedListener(
    val fragment: OrderTypeSheet,
    val binding: ListItemCoinBinding
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        fragment.toggleOption(
            option = "Limit",
            view = binding.tvLimit,
            checked = isChecked
        )
    }
}
