/*
 * Bottom sheet that lists the KYC documents passed in the "list" argument. onCreate copies the
 * argument, and onCreateView inflates the recycler_list layout. onActivityCreated then gives the
 * RecyclerView a linear layout, row spacing and a KycAdapter, which receives this sheet as each
 * row's viewState.
 */
package kyc.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RecyclerListBinding
import app.ui.UniformSpacingDecoration
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ralrevik.application.data.models.country.CountryKYC

class KycListSheet(val listener: DocumentSelectionHandler?) : BottomSheetDialogFragment() {

    private var adapter: KycAdapter? = null
    /**
     * A copy of the argument list. It is null when no list was passed, and the adapter then shows
     * no rows.
     */
    var kycList: ArrayList<CountryKYC>? = null

    var binding: RecyclerListBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = arguments?.getParcelableArrayList<CountryKYC>("list")
        kycList = list?.let {
            ArrayList(it)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheet = BottomSheetDialog(requireContext(), theme)

        // On show, the parent of the fragment's view gets the rounded dialog_shape background.
        bottomSheet.setOnShowListener {
            view?.parent?.let {
                (it as View).setBackgroundResource(R.drawable.dialog_shape)
            }
        }
        return bottomSheet
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)

        binding?.recyclerView?.setHasFixedSize(true)
        // The spacing comes from R.dimen.row_gap, in pixels.
        val spacing = resources.getDimensionPixelSize(R.dimen.row_gap)
        binding?.recyclerView?.addItemDecoration(UniformSpacingDecoration(spacing))

        binding?.recyclerView?.layoutManager = LinearLayoutManager(activity)
        // The adapter is made once per sheet instance, from kycList as it stands at that moment.
        if (adapter == null) {
            adapter = KycAdapter(this, kycList)
            binding?.recyclerView?.adapter = adapter
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var height = 0
        container?.let {
            height = container.height
        }

        // The layout is not attached here; the sheet's dialog hosts the returned root.
        binding = DataBindingUtil.inflate(inflater, R.layout.recycler_list, container, false, null)

        return binding?.root
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

}
