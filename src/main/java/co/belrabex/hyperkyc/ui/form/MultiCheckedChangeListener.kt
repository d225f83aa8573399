/*
 * Dispatches checked changes by kind. Kind 0 goes to FormFragment.Radio, 1 forwards to a Chip's
 * own listener, 2 swaps a WarningDialog checkbox background, and 3 selects or clears every pair in
 * an InstantPairSheet. Any other value selects the Buy option in a BuySellFragment. Each owner is
 * cast unchecked to the type its branch expects.
 */
package co.belrabex.hyperkyc.ui.form

import androidx.core.content.ContextCompat
import android.widget.CompoundButton
import android.widget.CompoundButton.OnCheckedChangeListener
import com.google.android.material.chip.Chip
import app.ui.dialog2.WarningDialog
import app.ui.pairselect.InstantPairSheet
import app.orders.side.BuySellFragment

// kind selects which owner and handler this listener serves
class MultiCheckedChangeListener(private val owner: Any, private val kind: Int) : OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when(kind) {
            0 -> {
                FormFragment.Radio.handleCheckChanged(owner as FormFragment.Radio, buttonView, isChecked)
            }
            1 -> {
                val ch = owner as Chip
                // m is the served Chip's private onCheckedChangeListener, so it is read reflectively.
                val listener = Chip::class.java.getDeclaredField("onCheckedChangeListener")
                    .apply { isAccessible = true }.get(ch) as OnCheckedChangeListener?
                listener?.onCheckedChanged(buttonView, isChecked)
            }
            2 -> {
                val dialog = owner as WarningDialog
                if (isChecked) {
                    dialog.checkBox?.background = ContextCompat.getDrawable(dialog.context, 2131231005)
                } else {
                    dialog.checkBox?.background = ContextCompat.getDrawable(dialog.context, 2131231015)
                }
            }
            3 -> {
                val sheet = owner as InstantPairSheet
                val tag = sheet.getBinding().selectAll.tag
                // A selectAll tag of 1 skips the whole update. The tag must be an Int, or the cast
                // throws.
                if ((tag as Int) != 1) {
                    if (isChecked) {
                        // Clearing first means that after checking, the collection holds only the
                        // volume/denomination keys of the listed pairs, with no leftovers from
                        // earlier picks.
                        sheet.selectedPairs.clear()
                    }
                    sheet.instantPairList.forEachIndexed { index, pair ->
                        pair.isSelected = isChecked
                        if (isChecked) {
                            sheet.selectedPairs.add(pair.tradeVolumeCurrency + "/" + pair.tradeDenominationCurrency)
                        } else {
                            // Unchecking removes each pair's key again.
                            sheet.selectedPairs.remove(pair.tradeVolumeCurrency + "/" + pair.tradeDenominationCurrency)
                        }
                        // Each row is refreshed with its pair as payload once its flag changes,
                        // and the confirm button is updated once after the loop.
                        sheet.PairAdapter.notifyItemChanged(index, pair)
                    }
                    sheet.updateConfirmButton()
                }
            }
            else -> {
                val fragment = owner as BuySellFragment
                val view = fragment.binding.tvBuy
                // The checked state is passed through, so unchecking also reaches selectOption.
                fragment.selectOption("Buy", view, checked = isChecked)
            }
        }
    }
}
