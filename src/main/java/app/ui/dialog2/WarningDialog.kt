/*
 * A title-less, full-width warning dialog with title, message, footer, subtitle and button label
 * fields, a checkbox, and close and cancel layouts wired to click listeners with codes 9 and 10.
 * onCreate copies the field values into the views once, so they must be set before the dialog is
 * shown. dismiss() notifies an optional DismissListener, which CryptoNetworkObserver triggers
 * whenever its call finishes.
 */
package app.ui.dialog2

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import app.dispatch3.DispatchCallback
import app.ui.clicklisteners.ClickHandler
import app.ui.clicklisteners.SwitchClickListener
import co.belrabex.hyperkyc.ui.form.MultiCheckedChangeListener
import org.json.JSONObject
import ralrevik.application.R
import ralrevik.application.data.managers.WarningMessageManager
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * A null activity throws NullPointerException before the dialog is built.
 */
class WarningDialog(activity: FragmentActivity?) : Dialog(activity!!) {
    private val context: Context? = activity
    var titleText: String? = ""
    var messageText: String? = ""
    var subtitleText: String? = ""
    val buttonText: String? = ""
    var actionListener: SimpleMessageDialog.Listener? = null
    var footerText: String? = ""
    var dismissListener: DismissListener? = null
    var closeLayout: LinearLayout? = null
    var cancelLayout: LinearLayout? = null
    var checkBox: AppCompatCheckBox? = null
    val disposable = CompositeDisposable()
    var payload: JSONObject? = null


    /**
     * Any non-null dismiss listener is told after the dialog is dismissed.
     */
    override fun dismiss() {
        // The listener runs only after the base dismissal, so it sees the dialog already closed.
        // Each dismiss() call notifies it again.
        super.dismiss()
        val listener = dismissListener
        if (listener != null) {
            // the only listener releases the manager's reference to this dialog
            listener.onDismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.warning_message_dialog)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawable(ColorDrawable(0xffffff))
        setCanceledOnTouchOutside(false)
        findViewById<AppCompatTextView>(R.id.titleText)?.text = titleText
        findViewById<AppCompatTextView>(R.id.messageText)?.text = messageText
        findViewById<AppCompatTextView>(R.id.warningDescription)?.text = footerText
        val imageView = findViewById<ImageView>(R.id.closeIcon)
        checkBox =findViewById<AppCompatCheckBox>(R.id.checkbox)
        // Checkbox changes go to a MultiCheckedChangeListener built with this dialog and code 2.
        checkBox?.setOnCheckedChangeListener(MultiCheckedChangeListener(this, 2))
        findViewById<AppCompatTextView>(R.id.primaryText)?.text = buttonText
        findViewById<AppCompatTextView>(R.id.secondaryText)?.text = subtitleText
        closeLayout = findViewById<LinearLayout>(R.id.closeLayout)
        closeLayout?.setOnClickListener(SwitchClickListener(this, 9))
        cancelLayout = findViewById<LinearLayout>(R.id.cancelLayout)
        cancelLayout?.setOnClickListener(ClickHandler(this, 10))
        // The primary button label comes from buttonText, and an empty or null label hides the
        // whole close layout, including its click target.
        if (buttonText.isNullOrEmpty())
            closeLayout?.visibility = View.GONE
    }


    /**
     * Declared as a fun interface so a Kotlin lambda can serve as the listener.
     */
    fun interface DismissListener {
        fun onDismiss()
    }
}
