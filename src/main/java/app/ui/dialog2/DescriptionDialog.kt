/*
 * A title-less, full-width dialog showing a fixed description and an optional subtitle. Outside
 * taps do not close it, and taps on its cancel layout go to a RoutedClickListener with code 8.
 */
package app.ui.dialog2

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import co.belrabex.hyperkyc.ui.RoutedClickListener
import ralrevik.application.R

class DescriptionDialog(
    activity: FragmentActivity?,
    val description: String,
    val subtitle: String?,
) : Dialog(activity!!) {
    var listener: Listener? = null
    /**
     * The three view fields stay null until onCreate looks them up.
     */
    var closeLayout: LinearLayout? = null
    var firstActionView: TextView? = null
    var secondActionView: TextView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_description)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setCanceledOnTouchOutside(false)
        closeLayout = findViewById<LinearLayout>(R.id.cancelLayout)
        findViewById<TextView>(R.id.messageText)?.text = description
        firstActionView = findViewById<TextView>(R.id.descFirstTitle)
        secondActionView = findViewById<TextView>(R.id.descSecondTitle)
        // A null, empty or whitespace-only subtitle such as " " hides both action views. Otherwise
        // only the second view gets the subtitle, and the first keeps its layout text.
        if (subtitle.isNullOrBlank()) {
            firstActionView?.visibility = View.GONE
            secondActionView?.visibility = View.GONE
        } else {
            secondActionView?.text = subtitle
        }
        closeLayout?.setOnClickListener(RoutedClickListener(this, 8))
    }


    interface Listener {
        fun onAction()
    }
}
