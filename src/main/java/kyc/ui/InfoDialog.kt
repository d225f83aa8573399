/*
 * Full-width dialog that shows the title_frame layout and closes when its title is tapped.
 * onCreate inflates the layout, looks up its views by id and builds the binding by hand, and it
 * throws if a view is absent.
 */
package kyc.ui

import androidx.viewbinding.ViewBindings
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.databinding.TitleFrameBinding
import java.util.Objects

class InfoDialog(mContext: FragmentActivity): Dialog (mContext, R.style.InfoDialogTheme), View.OnClickListener{

    private var binding: TitleFrameBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view: View = LayoutInflater.from(context).inflate(R.layout.title_frame, null, false)
        // Bound by hand; a missing view fails with the id that could not be found
        var missingId = R.id.rootView
        val rootView = ViewBindings.findChildViewById<View>(view, R.id.rootView) as LinearLayout?
        if (rootView != null) {
            missingId = R.id.titleView
            val titleView = ViewBindings.findChildViewById<View>(view, R.id.titleView) as TextView?
            if (titleView != null) {
                // rootView is only checked for presence. The layout's root must be a FrameLayout,
                // or this cast throws.
                binding = TitleFrameBinding(
                    view as FrameLayout,
                    titleView

                )

                setContentView(binding!!.root)
                val window = window
                Objects.requireNonNull(window)
                // Set after setContentView: the dialog spans the full screen width, and its height
                // fits the content.
                window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

                binding?.titleView?.setOnClickListener(this)
                // Returning here skips the throw below.
                return
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onClick(v: View) {
        if (v.id == R.id.titleView) {
            dismiss()
        }
    }
}
