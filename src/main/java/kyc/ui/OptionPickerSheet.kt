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
import ralrevik.application.data.managers.CountryManager
import ralrevik.application.data.models.country.TalleVikResponse
import ralrevik.application.data.models.country.FundsSources
import ralrevik.application.data.models.country.OccupationOptions

/**
 * Shows either occupation options or fund sources, chosen by the "type" argument. Picks reach the
 * list through the adapter, which is given this sheet.
 * The system re-creates the sheet with no listener, as the KYC screen then starts its steps again
 * without the page that opened it; a pick on it only closes it.
 */
class OptionPickerSheet(val listener: OptionSelectListener? = null) : BottomSheetDialogFragment() {

    private var adapter: OccupationFundsAdapter? = null
    private var type=0

     var occupationList: ArrayList<OccupationOptions>? = null
    var fundSourceList: ArrayList<FundsSources>? = null

    var binding: RecyclerListBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A "type" of 1 selects occupations. Any other value, including a missing argument (0),
        // selects fund sources.
        type = arguments?.getInt("type") ?: 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheet = BottomSheetDialog(requireContext(), theme)

        bottomSheet.setOnShowListener {
            view?.parent?.let {
                (it as View).setBackgroundResource(R.drawable.dialog_shape)
            }
        }
        return bottomSheet
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        occupationList = ArrayList()
        fundSourceList = ArrayList()

        binding?.recyclerPrimary?.layoutManager = LinearLayoutManager(context)

        binding?.recyclerPrimary?.setHasFixedSize(true)
        val spacing = resources.getDimensionPixelSize(R.dimen.row_gap)
        binding?.recyclerPrimary?.addItemDecoration(UniformSpacingDecoration(spacing))

        binding?.recyclerPrimary?.layoutManager = LinearLayoutManager(activity)
        // The adapter is built only once per instance. A later onActivityCreated keeps the first
        // adapter and the lists it was built with.
        if (adapter == null) {
            adapter = if(type==1){
                // Assumes the country config is already loaded as a TalleVikResponse. A null
                // or other type makes the cast throw.
                val talleVik = CountryManager.getInstance().getConfigHolder().response as TalleVikResponse
                occupationList?.addAll(talleVik.occupationOptionsList)
                // Only one list is passed and the other is null, so the adapter shows a single
                // kind of option.
                OccupationFundsAdapter (this, occupationList, null)
            }else{
                val talleVik = CountryManager.getInstance().getConfigHolder().response as TalleVikResponse
                fundSourceList?.addAll(talleVik.fundsSourcesList)
                OccupationFundsAdapter (this, null, fundSourceList)
            }
            binding?.recyclerPrimary?.adapter = adapter
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Binding is set here, before onActivityCreated wires up the list.
        binding = DataBindingUtil.inflate(inflater, R.layout.recycler_list, container, false, null)
        return binding?.root
    }

    /**
     * The same theme is passed to the BottomSheetDialog in onCreateDialog.
     */
    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }
}
