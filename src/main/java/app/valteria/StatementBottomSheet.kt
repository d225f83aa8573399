/*
 * A bottom sheet dialog that shows only the loading_bar layout, styled with BaseBottomSheetDialog.
 * The dialog is built in onCreateDialog using the theme from getTheme. Its show listener is
 * attached in onCreateView, and the default_sheet window animation is applied in
 * onActivityCreated. Both of those steps rely on the dialog already existing, hence the non-null
 * assertions.
 */
package app.valteria

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.R
import app.databinding.LoadingBarBinding
import app.portfolio.ui.BottomSheetExpandListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class StatementBottomSheet : BottomSheetDialogFragment() {
    override fun getTheme(): Int {
        return R.style.BaseBottomSheetDialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The dialog fragment creates its dialog before the view is inflated, so the dialog exists
        // by this point when the fragment is shown as a dialog.
        val window = this.dialog!!.window
        if (window != null) {
            val windowParams = window.attributes
            if (windowParams != null) {
                windowParams.windowAnimations = R.style.default_sheet
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The listener is attached before the dialog is shown, so it runs on the first display.
        this.dialog!!.setOnShowListener(BottomSheetExpandListener(2))
        val binding: LoadingBarBinding? =
            DataBindingUtil.inflate(inflater, R.layout.loading_bar, container, false)
        // If the inflate yields no binding, the fragment returns no view.
        return binding?.root
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
