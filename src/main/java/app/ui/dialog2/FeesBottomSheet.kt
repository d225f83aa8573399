/*
 * A bottom sheet listing the fee slabs of the coin currently selected in CoinManager, with that
 * coin's symbol bound to the layout's searchText variable. Both the theme and the created dialog
 * use the transparent bottom-sheet style.
 */
package app.ui.dialog2

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.TextRecyclerBinding
import app.ui.adapter.FeeSlabAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ralrevik.application.R
import ralrevik.application.data.managers.CoinManager

class FeesBottomSheet : BottomSheetDialogFragment() {
    var binding: TextRecyclerBinding? = null


    override fun getTheme(): Int = R.style.TransparentBottomSheet

    /**
     * The dialog is built directly with the same style that getTheme returns.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.TransparentBottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate<TextRecyclerBinding>(
            inflater,
            R.layout.text_recycler,
            container,
            false,
            null
        )


        // The slabs and symbol are read once per view creation, so a coin change while the sheet
        // is open shows only after the view is recreated.
        val list = CoinManager.getInstance()
            .selectedCoin.initialFeesSlabs
        val adapter = FeeSlabAdapter(list)
        val coinName = CoinManager.getInstance().selectedCoinSymbol
        binding?.searchText=coinName
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Without a context the recycler keeps its layout manager but gets no adapter.
        if (context != null) binding?.recyclerView?.adapter = adapter

        return binding?.getRoot()
    }


}
