/*
 * Handles clicks on indexed list rows using the position captured at construction. Kind 0 applies
 * a playback speed from a speed adapter; every other kind completes an email field from a domain
 * suggestion adapter. Each path closes its popup or drop-down whether or not anything else
 * changed.
 */
package app.ui.clicklisteners

import android.view.View
import android.widget.EditText
import app.profile.ProfileFragment
import app.ui.adapter.DomainAutoCompleteAdapter

/**
 * Click listener for a list item at [position]; the action on [target] is chosen by [kind].
 */
class IndexedClickHandler(val position: Int, val kind: Int, val target: Any) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val adapter = target as androidx.media3.ui.PlayerControlView.PlaybackSpeedAdapter
                val selected = adapter.selectedIndex
                val controlView = adapter.controlView
                // The speed changes only when a different row is picked; with row 2 selected,
                // clicking row 2 just closes the window.
                if (position != selected) {
                    controlView.setPlaybackSpeed(adapter.playbackSpeeds[position])
                }
                controlView.settingsWindow.dismiss()
            }
            else -> {
                val adapter = target as DomainAutoCompleteAdapter
                // If position is no longer inside items, the lookup throws
                // IndexOutOfBoundsException, and the catch closes the drop-down without touching
                // the field.
                try {
                    val listener = adapter.domainReturnListener
                    val prefix = adapter.filterText
                    val text = (prefix ?: "") + adapter.items[position]
                    val fragment = listener.activity as ProfileFragment
                    fragment.binding.emailField.setText(text)
                    fragment.binding.emailField.dismissDropDown()
                    val field: EditText = fragment.binding.emailField
                    // Puts the cursor at the end of the completed text.
                    field.setSelection(field.text.length)
                    adapter.completeTextView.dismissDropDown()
                } catch (e: IndexOutOfBoundsException) {
                    adapter.completeTextView.dismissDropDown()
                }
            }
        }
    }
}
