package dialogs

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle

/** A message with positive (and, when its text is set, negative) button; clicks go to listener. */
class MessageDialog(context: Context) : AlertDialog(context) {
    var message: String? = null
    var positiveButtonText: String? = null
    var negativeButtonText: String? = null
    var listener: OnActionListener? = null

    interface OnActionListener {
        fun onNegativeClick()
        fun onPositiveClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.setMessage(message)
        positiveButtonText?.let { setButton(BUTTON_POSITIVE, it) { _, _ -> listener?.onPositiveClick() } }
        negativeButtonText?.let { setButton(BUTTON_NEGATIVE, it) { _, _ -> listener?.onNegativeClick() } }
        super.onCreate(savedInstanceState)
    }
}
