/*
 * Updates the owning fragment's status text with the reason field's current length over 250.
 */
package deactivation

import android.text.Editable
import android.text.TextWatcher

class CharacterCountWatcher(val fragment: DeactivateReasonFragment) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun afterTextChanged(editable: Editable?) {
        // Counts the whole text after each edit, so 42 characters shows 42/250.
        val str = editable.toString().length
        fragment.binding?.statusText?.text = "$str/250"
    }
}
