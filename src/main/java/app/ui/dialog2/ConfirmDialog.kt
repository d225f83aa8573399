/*
 * A title-less, full-width confirmation dialog that tapping outside cannot close. Taps on its
 * cancel layout go to a ClickRouter built with this dialog and code 9.
 */
package app.ui.dialog2

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import app.ui.clicklisteners.ClickRouter
import ralrevik.application.R

/**
 * A null activity throws NullPointerException here, before the dialog exists.
 */
class ConfirmDialog(activity: FragmentActivity?): Dialog(activity!!) {
    var listener: Listener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_confirm)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setCanceledOnTouchOutside(false)
        val closeLayout = findViewById<LinearLayout>(R.id.cancelLayout)
        closeLayout?.setOnClickListener(ClickRouter(this, 9))

    }

    interface Listener{
        fun onAction()
    }

}
