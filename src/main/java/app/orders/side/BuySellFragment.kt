package app.orders.side

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import app.databinding.SideFilterSheetBinding
import app.orders.ui.OrderFilterSheet
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet that picks the Buy/Sell side filter. userSide holds the sides already chosen.
 */
class BuySellFragment(val userSide: List<String> = emptyList()) : BottomSheetDialogFragment() {

    lateinit var binding: SideFilterSheetBinding
    val selectedOptions = ArrayList<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SideFilterSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            checkBoxBuy.isChecked = userSide.contains("Buy")
            checkBoxSell.isChecked = userSide.contains("Sell")
            OrderFilterSheet.TypefaceHelper.applyTypeface(tvBuy, requireContext(), userSide.contains("Buy"))
            OrderFilterSheet.TypefaceHelper.applyTypeface(tvSell, requireContext(), userSide.contains("Sell"))
        }
        selectedOptions.addAll(userSide)
    }

    /**
     * An empty source means the checkbox has already changed and checked holds its new state. Any
     * other source means a row was tapped, and this method flips checkBox itself.
     */
    fun selectOption(
        option: String,
        view: TextView,
        source: String = "",
        checked: Boolean = false,
        checkBox: CheckBox = binding.checkBoxBuy
    ) {
        val isChecked = if (source == "") checked else {
            checkBox.isChecked = !checkBox.isChecked
            checkBox.isChecked
        }
        if (isChecked) selectedOptions.add(option) else selectedOptions.remove(option)
        OrderFilterSheet.TypefaceHelper.applyTypeface(view, requireContext(), isChecked)
    }
}
