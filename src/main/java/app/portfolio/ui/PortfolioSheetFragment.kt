/*
 * Shows a bottom sheet with a single text label, styled by R.style.BottomSheetDialog, that closes
 * when the label is tapped. getTheme supplies the style that onCreateDialog passes to the
 * BottomSheetDialog. onCreateView attaches a show listener to that dialog and inflates the
 * binding, and onViewCreated sets the window animation and the click handler.
 */
package app.portfolio.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding.SingleTextBaseBinding
import ralrevik.application.R

class PortfolioSheetFragment : BottomSheetDialogFragment() {

    lateinit var mBinding: SingleTextBaseBinding

    override fun getTheme(): Int {
        return R.style.BottomSheetDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The dialog already exists here because DialogFragment creates it before it calls
        // onCreateView, which is what makes the non-null assertion hold.
        dialog!!.setOnShowListener(BottomSheetExpandListener(0))
        mBinding = SingleTextBaseBinding.inflate(
            inflater, container, false
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimations
        // mBinding is assigned in onCreateView, so it is set by the time this listener is
        // attached.
        mBinding.label.setOnClickListener { dismiss() }
    }

    companion object {
        /**
         * The tag is the class's simple name, which is nullable in Kotlin, hence the String? type.
         */
        @JvmField
        val TAG: String? = PortfolioSheetFragment::class.simpleName
    }
}
