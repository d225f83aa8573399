package ralrevik.application.ui.beldenor

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.ui.bottomsheet.BottomSheetShowListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding.DetailScreenBinding
import logging.ErrorReporter
import ralrevik.application.R
import ralrevik.application.ui.beldenor.models.BeldenorScreenTwoDM

class BeldenorDetailsFragment : BottomSheetDialogFragment() {

    private lateinit var mBinding: DetailScreenBinding
    private val viewModel: BeldenorViewModel by viewModels()
    private var state: BeldenorViewModel.BeldenorUiState? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog!!.setOnShowListener(BottomSheetShowListener())
        mBinding = DataBindingUtil.inflate(inflater, R.layout.detail_screen, container, false)
        try {
            val beldenorDetails: BeldenorScreenTwoDM? = arguments?.getParcelable("BELDENOR_SCREEN_DETAIL")
            if (beldenorDetails != null) {
                mBinding.labelThree.text = beldenorDetails.header
                mBinding.valueFive.text = beldenorDetails.title
                mBinding.valueSix.text = beldenorDetails.desc
                // docList must be non-null with at least two entries. If it is null or shorter,
                // this throws; the catch below logs it and the fields set above stay filled. With
                // exactly two entries, valueTwo and valueThree show the same name.
                val docList = beldenorDetails.docList!!
                mBinding.valueOne.text = docList.first().name
                mBinding.valueTwo.text = docList[1].name
                mBinding.valueThree.text = docList.last().name
                mBinding.valueSeven.text = "Note: ${beldenorDetails.note}"
                mBinding.valueFour.text = beldenorDetails.important
                mBinding.labelOne.setOnClickListener {
                    dismissAllowingStateLoss()
                    // Only a BeldenorActivity host is notified. Any other host just sees the sheet
                    // dismissed.
                    if (requireActivity() is BeldenorActivity)
                        (requireActivity() as BeldenorActivity).onActionPerformed()
                }
            } else {
                // With no details in the arguments, the scroll content is replaced by rowOne,
                // whose button returns the host to the not-initiated state.
                mBinding.scrollView.visibility = View.GONE
                mBinding.rowOne.visibility = View.VISIBLE
                mBinding.labelTwo.setOnClickListener {
                    dismissAllowingStateLoss()
                    if (requireActivity() is BeldenorActivity)
                        (requireActivity() as BeldenorActivity).showNotInitiatedState()
                }
            }
        } catch (e: Exception) {
            ErrorReporter.logException(e, BeldenorDetailsFragment::class.java.simpleName, "getBundleValues")
        }
        viewModel.uiState.observe(this) {
            onStateChanged(it)
        }
        // Reapplies the last stored state when the view is created again. On the first creation,
        // state is still null, so this does nothing.
        applyState()
        return mBinding.root
    }

    fun onStateChanged(state: BeldenorViewModel.BeldenorUiState) {
        // Animates the visibility changes that applyState makes next. It needs the binding root to
        // already sit in a ViewGroup parent.
        TransitionManager.beginDelayedTransition(mBinding.root.parent as ViewGroup)
        this.state = state
        applyState()
    }

    private fun applyState() {
        // state stays null until the first emission. A null state falls into the else branch and
        // leaves the layout as inflated.
        when (state) {
            BeldenorViewModel.BeldenorUiState.Close -> {
                dismissAllowingStateLoss()
                if (requireActivity() is BeldenorActivity)
                    (requireActivity() as BeldenorActivity).showNotInitiatedState()
            }
            BeldenorViewModel.BeldenorUiState.Error -> {
                mBinding.rowTwo.visibility = View.GONE
                mBinding.rowThree.visibility = View.GONE
                mBinding.scrollView.visibility = View.GONE
                mBinding.rowFour.visibility = View.VISIBLE
                mBinding.noteOne.setOnClickListener { onNoteClicked() }
            }
            BeldenorViewModel.BeldenorUiState.Content -> {
                mBinding.rowTwo.visibility = View.VISIBLE
                mBinding.rowThree.visibility = View.GONE
                mBinding.rowFour.visibility = View.GONE
                mBinding.scrollView.visibility = View.GONE
                mBinding.noteTwo.setOnClickListener { onNoteClicked() }
            }
            BeldenorViewModel.BeldenorUiState.Dismiss ->
                dismissAllowingStateLoss()
            BeldenorViewModel.BeldenorUiState.Loading -> {
                mBinding.rowOne.visibility = View.GONE
                mBinding.rowTwo.visibility = View.GONE
                mBinding.rowThree.visibility = View.VISIBLE
                mBinding.rowFour.visibility = View.GONE
                mBinding.scrollView.visibility = View.GONE
            }
            else -> {
            }
        }
    }

    private fun onNoteClicked() {
        dismissAllowingStateLoss()
        if (requireActivity() is BeldenorActivity)
            (requireActivity() as BeldenorActivity).showConnectedState()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Built with the style from getTheme so the sheet uses the bottom-sheet theme.
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun getTheme(): Int {
        return R.style._BottomSheetDialogTheme
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after onCreateDialog, so the dialog and its window exist to take the animation
        // style.
        dialog!!.window?.attributes?.windowAnimations = R.style._BeldenorBottomSheetAnimation
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Only Close and Error pass a cancel on to the host. In any other state, or before any
        // state arrives, cancelling just closes the sheet.
        when (state) {
            BeldenorViewModel.BeldenorUiState.Close -> {
                if (requireActivity() is BeldenorActivity)
                    (requireActivity() as BeldenorActivity).showNotInitiatedState()
            }
            BeldenorViewModel.BeldenorUiState.Error -> {
                if (requireActivity() is BeldenorActivity)
                    (requireActivity() as BeldenorActivity).showConnectedState()
            }
            else -> {
            }
        }
    }

    companion object {
        private const val DEFAULT_STATE = 0
    }
}
