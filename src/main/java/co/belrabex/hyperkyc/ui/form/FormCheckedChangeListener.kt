/*
 * Routes checked-state changes by kind. Kind 0 goes to the FormFragment.Checkbox handler, and any
 * other value writes the new state into an AadharConsentBottomSheet binding. Owner is cast
 * unchecked, so a mismatched kind throws ClassCastException.
 */
package co.belrabex.hyperkyc.ui.form

import android.widget.CompoundButton
import kyc.ui.AadharConsentBottomSheet

// kind selects which owner and handler this listener serves
class FormCheckedChangeListener(private val owner: Any, private val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when(kind) {
            0 -> FormFragment.Checkbox.handleCheckedChanged(owner as FormFragment.Checkbox, buttonView!!, isChecked)
            else -> (owner as AadharConsentBottomSheet).binding.setChecked(isChecked)
        }
    }
}
