package app.jalterel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import app.databinding.SourceFilterSheetBinding
import app.orders.ui.OrderFilterSheet
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet that picks the order source filter (Exchange or JalteRel). userSource holds the
 * sources already chosen.
 */
class JalteRelFragment(val userSource: List<String> = emptyList()) : BottomSheetDialogFragment() {

    lateinit var binding: SourceFilterSheetBinding
    val selectedOptions = ArrayList<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SourceFilterSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            checkBoxExchange.isChecked = userSource.contains("Exchange")
            checkBoxQt.isChecked = userSource.contains("JalteRel")
            OrderFilterSheet.TypefaceHelper.applyTypeface(tvExchange, requireContext(), userSource.contains("Exchange"))
            OrderFilterSheet.TypefaceHelper.applyTypeface(tvQt, requireContext(), userSource.contains("JalteRel"))
        }
        selectedOptions.addAll(userSource)
    }

    /**
     * An empty source means the checkbox has already changed and isChecked holds its new state.
     * Any other source means a row was tapped, and this method flips checkBox itself.
     */
    fun toggleFilter(
        option: String,
        view: TextView,
        source: String = "",
        isChecked: Boolean = false,
        checkBox: CheckBox = binding.checkBoxExchange
    ) {
        val checked = if (source == "") isChecked else {
            checkBox.isChecked = !checkBox.isChecked
            checkBox.isChecked
        }
        if (checked) selectedOptions.add(option) else selectedOptions.remove(option)
        OrderFilterSheet.TypefaceHelper.applyTypeface(view, requireContext(), checked)
    }
}
