/*
 * Bottom sheet with two rows for picking an image source: a tap on the first row reports 1 to the
 * listener, a tap on the second reports 2, and either tap then closes the sheet. onCreateView
 * makes the binding, and onActivityCreated runs after it and wires both rows to onClick.
 */
package kyc.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ActionSheetBinding
import listeners.ActionListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ActionSheet(private val listener: ActionListener) : BottomSheetDialogFragment(), View.OnClickListener {

    private var binding: ActionSheetBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // theme here is getTheme(), so the dialog uses AppBottomSheetDialogTheme.
        val bottomSheet = BottomSheetDialog(requireContext(), theme)

        bottomSheet.setOnShowListener {
            // On show, the parent of the fragment's view gets the rounded background; if the view
            // is gone, nothing is set.
            view?.parent?.let {
                (it as View).setBackgroundResource(R.drawable.dialog_shape)
            }
        }
        return bottomSheet
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Needs the binding made in onCreateView; a null binding leaves both rows with no click
        // handling.
        binding?.firstRow?.setOnClickListener(this)
        binding?.secondRow?.setOnClickListener(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ActionSheetBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    override fun onClick(view: View?) {
        // A null view gives a null id, which matches no branch, so nothing happens.
        val id = view?.id
        when(id) {
            R.id.firstRow -> {
                listener.onImageSourceSelected(1)
                dismiss()
            }

            R.id.secondRow -> {
                listener.onImageSourceSelected(2)
                dismiss()
            }
        }
    }
}
