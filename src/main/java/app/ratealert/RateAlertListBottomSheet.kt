/*
 * Shows a bottom sheet with a vertical list of trade pairs taken from a RateAlertViewModel. The
 * caller must assign viewModel before the view is created, because onCreateView only subscribes to
 * tradePairs if viewModel is non-null at that moment. The same style is used as the fragment theme
 * and for the BottomSheetDialog. The window animation is applied later, in onActivityCreated, once
 * the dialog exists.
 */
package app.ratealert

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RecyclerListBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ralrevik.application.R

class RateAlertListBottomSheet : BottomSheetDialogFragment() {

    var binding: RecyclerListBinding? = null
    var viewModel: RateAlertViewModel? = null

    override fun getTheme(): Int {
        return R.style.RateAlertBasBottomSheetDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.RateAlertBasBottomSheetDialogTheme)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The non-null assertion throws if the fragment has no dialog, for example when it is not
        // shown as a dialog.
        val window = dialog!!.window
        window?.attributes?.windowAnimations = R.style.BottomSheetDialogAnimationTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the returned root is attached to the sheet by the fragment
        // machinery, not by this call.
        binding = DataBindingUtil.inflate(inflater, R.layout.recycler_list, container, false, null)
        if (binding != null) {
            binding!!.recyclerView?.layoutManager = LinearLayoutManager(context)
        }
        if (context != null) {
            // Observed for the lifetime of this view; each emission replaces the
            // adapter.
            viewModel?.tradePairs?.observe(viewLifecycleOwner) { tradePairs ->
                binding?.recyclerView?.adapter = TradePairAdapter(tradePairs, viewModel)
            }
        }
        // Returns null if inflation produced no binding, in which case the sheet has no content
        // view.
        return binding?.root
    }

    companion object {
        const val ZERO_CODE = 0
    }
}
