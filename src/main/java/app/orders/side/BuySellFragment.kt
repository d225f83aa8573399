package app.orders.side

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.databinding.SideFilterSheetBinding
import app.orders.ui.OrderFilterSheet
import app.ui.clicklisteners.ClickDispatcher
import app.ui.clicklisteners.ClickRouter
import app.ui.clicklisteners.SwitchClickListener
import co.belrabex.hyperkyc.ui.form.MultiCheckedChangeListener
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
        // The rows, boxes and Clear run the app's click cases for this sheet; the boxes are wired
        // after their initial state, so that state is not recorded twice.
        binding.tvBuy.setOnClickListener(ClickRouter(this, 19))
        binding.tvSell.setOnClickListener(SwitchClickListener(this, 17))
        binding.checkBoxBuy.setOnCheckedChangeListener(MultiCheckedChangeListener(this, 4))
        binding.checkBoxSell.setOnCheckedChangeListener { _, isChecked -> selectOption("Sell", binding.tvSell, checked = isChecked) }
        binding.secondButton.setOnClickListener(ClickDispatcher(this, 17))
        // Confirm hands the picked sides to the filter sheet's "optionsSide" listener, comma
        // separated as the hub splits them.
        binding.firstButton.setOnClickListener {
            setFragmentResult("optionsSide", bundleOf("order_side" to selectedOptions.joinToString(",")))
            dismiss()
        }
    }

    /**
     * An empty source means the checkbox has already changed and checked holds its new state. Any
     * other source means a row was tapped, and this method flips checkBox itself; the box's own
     * listener then records the change.
     */
    fun selectOption(
        option: String,
        view: TextView,
        source: String = "",
        checked: Boolean = false,
        checkBox: CheckBox = binding.checkBoxBuy
    ) {
        if (source != "") {
            checkBox.isChecked = !checkBox.isChecked
            return
        }
        if (checked) selectedOptions.add(option) else selectedOptions.remove(option)
        OrderFilterSheet.TypefaceHelper.applyTypeface(view, requireContext(), checked)
    }
}
