/*
 * Shows a bottom sheet whose text comes from the "Message" argument. onCreate reads that argument,
 * onCreateView inflates the layout and fills two labels, and tapping labelView closes the sheet. A
 * result delivered to onActivityResult is passed on to the host activity before the sheet closes.
 */
package app.dialog

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.TextLabelsBinding
import app.ui.common2.ClickBinder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class MessageDialog : BottomSheetDialogFragment() {

    lateinit var binding: TextLabelsBinding

    /**
     * Stays empty until onCreate copies the "Message" argument; it also stays empty when the
     * argument or the whole bundle is missing.
     */
    var message = ""

    override fun getTheme(): Int {
        return 2132017449
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Passes the value from getTheme, so the sheet and the fragment share one theme.
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog!!.window?.attributes?.windowAnimations = 2132017462
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards only the result code; the returned Intent is not passed on. Dismissing with
        // state loss allowed avoids an exception if this arrives after state was saved.
        activity?.setResult(resultCode)
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        message = arguments?.getString("Message") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, 2131558527, container, false, null)
        binding.changeView.text = getString(2131952103)
        binding.priceView.text = message
        ClickBinder.bindClick({ dismiss() }, binding.labelView)
        return binding.root
    }

}
