/*
 * A title-less, full-width message dialog whose title, message and two button labels are set as
 * strings or resource ids before it is shown, and read once in onCreate. An empty title or message
 * hides its view, an empty primary label hides the close layout, and the close icon is always
 * cleared and hidden. The close layout goes to a ClickDispatcher with code 10, and the cancel
 * layout goes to a RoutedClickListener with code 7.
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
import androidx.appcompat.widget.AppCompatTextView
import app.ui.clicklisteners.ClickDispatcher
import co.belrabex.hyperkyc.ui.RoutedClickListener
import ralrevik.application.R

class SimpleMessageDialog(context: Context?) : Dialog(context!!) {
    /**
     * Resolves resource ids in the setters below.
     */
    private val context: Context? = context
    var listener: Listener? = null

    var titleView: AppCompatTextView? = null
    var messageView: AppCompatTextView? = null
    var closeLayout: LinearLayout? = null
    var imageView: ImageView? = null

    var titleText: String? = ""
    var messageText: String? = ""
    var secondaryText: String? = ""
    var primaryText: String? = ""

    /**
     * A null resId leaves the current text untouched; otherwise the resolved string replaces it.
     */
    fun setPrimaryText(resId: Int?){
        resId?.let { primaryText = context?.getString(resId) }
    }
    fun setSecondaryText(resId: Int?){
        resId?.let { secondaryText = context?.getString(resId) }
    }
    fun setMessageText(resId: Int?){
        resId?.let { messageText = context?.getString(resId) }
    }
    fun setTitleText(resId: Int?){
        resId?.let { titleText = context?.getString(resId) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.simple_message_dialog)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawable(ColorDrawable(0xffffff))
        setCanceledOnTouchOutside(false)
        titleView = findViewById<AppCompatTextView>(R.id.titleText)
        // Example: a titleText of "" or null hides the title view, while "Notice" is shown in the
        // neutral_400 colour set below.
        if (titleText.isNullOrEmpty()) {
            titleView?.visibility = View.GONE
        } else {
            titleView?.text = titleText
        }
        messageView = findViewById<AppCompatTextView>(R.id.messageText)
        messageView?.text = messageText
        if (messageText.isNullOrEmpty()) {
            messageView?.visibility = View.GONE
        } else {
            messageView?.text = messageText
        }
        imageView = findViewById<ImageView>(R.id.closeIcon)
        imageView?.setImageDrawable(null)
        imageView?.visibility = View.GONE
        titleView?.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.neutral_400))
        findViewById<AppCompatTextView>(R.id.primaryText)?.text = primaryText
        findViewById<AppCompatTextView>(R.id.secondaryText)?.text = secondaryText
        closeLayout = findViewById<LinearLayout>(R.id.closeLayout)
        closeLayout?.setOnClickListener(ClickDispatcher(this, 10))

        findViewById<LinearLayout>(R.id.cancelLayout)?.setOnClickListener(RoutedClickListener(this, 7))

        // The secondary label stays visible even when empty; only the primary label controls a
        // layout's visibility.
        if (primaryText.isNullOrEmpty()) closeLayout?.visibility = View.GONE

    }

    /**
     * Two callbacks for the positive and negative choices; the listener field holds the receiver.
     */
    interface Listener{
        fun onPositive()
        fun onNegative()
    }
}
