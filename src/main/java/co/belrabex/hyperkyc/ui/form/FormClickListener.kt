/*
 * Dispatches clicks by kind. Kind 0 opens the file review for a picked file of a
 * FormFragment.FileUpload. Any other value mutes a ControllerView and refreshes its mute and
 * unmute buttons. The three Any parameters are cast to whatever types each branch expects.
 */
package co.belrabex.hyperkyc.ui.form

import android.view.View
import android.widget.ImageView
import app.image.ControllerView

// kind selects which owner and handler this listener serves
class FormClickListener(
    private val kind: Int,
    private val owner: Any,
    private val param1: Any,
    private val param2: Any
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(kind) {
            0 -> {
                val fileUpload = owner as FormFragment.FileUpload
                val picked = param1 as FormFragment.FileUpload.PickedFileVH
                val master = param2 as FormFragment
                FormFragment.FileUpload.PickedFileVH.openFilesReview(fileUpload, picked, master, view)
            }
            else -> {
                val cv = owner as ControllerView
                val muteButton = param1 as ImageView
                val unmuteButton = param2 as ImageView
                // This branch only ever mutes, and updateMuteButtons gets the same true flag so
                // both buttons match the new state.
                cv.setMuted(true)
                ControllerView.updateMuteButtons(true, muteButton, unmuteButton)
            }
        }
    }
}
