/*
 * Shows a bottom sheet of order-status checkboxes and collects the ticked statuses in
 * selectedFilters. onViewCreated ticks the boxes and sets label weights from userStatus before any
 * listener is attached, so the list is seeded only once. Row taps and box taps both go through
 * ORDER_OR_EXPIRED_CHECKBOX, which updates the list and the label typeface. updateButtons then
 * recomputes the button states. Clearing unticks every box and empties the list. Closing the view
 * posts an empty "back" fragment result.
 */
package orders.filter

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.databinding.CheckboxListBaseBinding
import app.ui.clicklisteners.ClickDispatcher
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.orders.ui.OrderFilterSheet.TypefaceHelper

class OrderFilterSheet(orderTab: String, userStatus: List<String>) : BottomSheetDialogFragment() {

    /** The system re-creates the sheet through this constructor, and gives it back its arguments. */
    constructor() : this("", listOf())

    init {
        // The tab is kept in the arguments so that a re-created sheet still has it. The ticked boxes
        // keep their own state and tick their statuses again through their listeners.
        arguments = bundleOf("orderTab" to orderTab)
    }

    /**
     * Read from the arguments on every access, so a missing value gives an empty string.
     */
    val orderTab: String get() = requireArguments().getString("orderTab").orEmpty()
    /**
     * Not kept in the arguments, so the no-argument constructor leaves this empty.
     */
    val userStatus = userStatus

    lateinit var mBinding: CheckboxListBaseBinding
    /**
     * Can hold the same status more than once, because add does not check for duplicates.
     */
    val selectedFilters = ArrayList<String>()

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = DataBindingUtil.inflate<CheckboxListBaseBinding>(inflater, R.layout.checkbox_list_base, container, false, null)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Posted on every view teardown, whether the sheet was closed with the close icon or
        // another way.
        setFragmentResult("back", Bundle())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // show checked filters
        mBinding.cbPartial.isChecked = userStatus.contains("Partial")
        mBinding.cbCancelled.isChecked = userStatus.contains("Cancelled")
        mBinding.cbFilled.isChecked = userStatus.contains("Filled")
        mBinding.cbExpired.isChecked = userStatus.contains("Expired")
        mBinding.cbOpen.isChecked = userStatus.contains("Open")

        TypefaceHelper.applyTypeface(mBinding.tvOpen, requireContext(), userStatus.contains("Open"))
        TypefaceHelper.applyTypeface(mBinding.tvPartial, requireContext(), userStatus.contains("Partial"))
        TypefaceHelper.applyTypeface(mBinding.tvCancelled, requireContext(), userStatus.contains("Cancelled"))
        TypefaceHelper.applyTypeface(mBinding.tvFilled, requireContext(), userStatus.contains("Filled"))
        TypefaceHelper.applyTypeface(mBinding.tvExpired, requireContext(), userStatus.contains("Expired"))

        updateButtons()

        // add any selected status to filter list
        selectedFilters.addAll(userStatus)

        updateButtons()

        // Compared against the localized history string. On that tab only the Open and Partial
        // rows stay visible. On any other tab only Open is hidden.
        if (orderTab == resources.getString(R.string.history_string)) {
            mBinding.llOpen.visibility = View.VISIBLE
            mBinding.llFilled.visibility = View.GONE
            mBinding.llCancelled.visibility = View.GONE
            mBinding.llExpired.visibility = View.GONE
        } else {
            mBinding.llOpen.visibility = View.GONE
        }

        mBinding.ivClose.setOnClickListener { DISMISS_OR_STATUS_FILTER() }
        // No box is given here, so the default cbOpen is toggled.
        mBinding.llOpen.setOnClickListener { ORDER_OR_EXPIRED_CHECKBOX("Open", mBinding.tvOpen, "Open") }
        mBinding.cbOpen.setOnCheckedChangeListener { _, checked ->
            ORDER_OR_EXPIRED_CHECKBOX("Open", mBinding.tvOpen, checked = checked)
        }

        mBinding.llPartial.setOnClickListener {
            ORDER_OR_EXPIRED_CHECKBOX("Partial", mBinding.tvPartial, "Partial", box = mBinding.cbPartial)
        }
        mBinding.cbPartial.setOnCheckedChangeListener { _, checked ->
            ORDER_OR_EXPIRED_CHECKBOX("Partial", mBinding.tvPartial, checked = checked)
        }

        mBinding.llFilled.setOnClickListener {
            ORDER_OR_EXPIRED_CHECKBOX("Filled", mBinding.tvFilled, "Filled", box = mBinding.cbFilled)
        }
        mBinding.cbFilled.setOnCheckedChangeListener { _, checked ->
            ORDER_OR_EXPIRED_CHECKBOX("Filled", mBinding.tvFilled, checked = checked)
        }

        mBinding.llExpired.setOnClickListener {
            ORDER_OR_EXPIRED_CHECKBOX("Expired", mBinding.tvExpired, "Expired", box = mBinding.cbExpired)
        }
        mBinding.cbExpired.setOnCheckedChangeListener { _, checked ->
            ORDER_OR_EXPIRED_CHECKBOX("Expired", mBinding.tvExpired, checked = checked)
        }

        mBinding.llCancelled.setOnClickListener {
            ORDER_OR_EXPIRED_CHECKBOX("Cancelled", mBinding.tvCancelled, "Cancelled", box = mBinding.cbCancelled)
        }
        mBinding.cbCancelled.setOnCheckedChangeListener { _, checked ->
            ORDER_OR_EXPIRED_CHECKBOX("Cancelled", mBinding.tvCancelled, checked = checked)
        }

        val buttons = mBinding.layoutButtons
        buttons.secondButton.setOnClickListener { CLEAR_OR_FILLED_FILTERS() }
        buttons.firstButton.setOnClickListener(ClickDispatcher(this, 18))
    }

    private fun DISMISS_OR_STATUS_FILTER() {
        dismiss()
    }

    // A non-empty source flips the checkbox itself; otherwise the given checked state is applied.
    // The status list and the label typeface follow the result.
    fun ORDER_OR_EXPIRED_CHECKBOX(
        defaultVal: String,
        textView: TextView,
        source: String = "",
        checked: Boolean = false,
        box: CheckBox = mBinding.cbOpen,
    ) {
        if (source != "") {
            // Without detaching first, setting isChecked would fire the box listener and handle
            // the same status a second time.
            box.setOnCheckedChangeListener(null)
            box.isChecked = !box.isChecked
            // Attached again, so a later tap on the box itself still updates the list.
            box.setOnCheckedChangeListener { _, on -> ORDER_OR_EXPIRED_CHECKBOX(defaultVal, textView, checked = on) }
            if (box.isChecked) {
                selectedFilters.add(defaultVal)
                val context = requireContext()
                // The weighted Typeface.create overload needs API 28. On older devices the label
                // keeps its current typeface.
                if (Build.VERSION.SDK_INT >= 28) {
                    textView.setTypeface(Typeface.create(ResourcesCompat.getFont(context, R.font.lato_black), 700, false))
                }
            } else {
                if (selectedFilters.contains(defaultVal)) {
                    // remove drops only the first match, so a duplicate entry stays in the list.
                    selectedFilters.remove(defaultVal)
                }
                val context = requireContext()
                if (Build.VERSION.SDK_INT >= 28) {
                    textView.setTypeface(Typeface.create(ResourcesCompat.getFont(context, R.font.lato_black), 400, false))
                }
            }
        } else if (checked) {
            selectedFilters.add(defaultVal)
            val context = requireContext()
            if (Build.VERSION.SDK_INT >= 28) {
                textView.setTypeface(Typeface.create(ResourcesCompat.getFont(context, R.font.lato_black), 700, false))
            }
        } else {
            if (selectedFilters.contains(defaultVal)) {
                selectedFilters.remove(defaultVal)
            }
            val context = requireContext()
            if (Build.VERSION.SDK_INT >= 28) {
                textView.setTypeface(Typeface.create(ResourcesCompat.getFont(context, R.font.lato_black), 400, false))
            }
        }
        updateButtons()
    }

    private fun CLEAR_OR_FILLED_FILTERS() {
        val context = requireContext()
        // Labels are reset directly, because boxes that are already unticked fire no listener.
        TypefaceHelper.applyTypeface(mBinding.tvOpen, context, false)
        TypefaceHelper.applyTypeface(mBinding.tvPartial, context, false)
        TypefaceHelper.applyTypeface(mBinding.tvCancelled, context, false)
        TypefaceHelper.applyTypeface(mBinding.tvFilled, context, false)
        TypefaceHelper.applyTypeface(mBinding.tvExpired, context, false)

        // Each box that is still ticked fires its listener here and removes its status one entry
        // at a time. The clear call after this wipes any duplicates left behind.
        mBinding.cbOpen.isChecked = false
        mBinding.cbPartial.isChecked = false
        mBinding.cbCancelled.isChecked = false
        mBinding.cbFilled.isChecked = false
        mBinding.cbExpired.isChecked = false

        selectedFilters.clear()
        updateButtons()
    }

    fun updateButtons() {
        val buttons = mBinding.layoutButtons
        buttons.secondButton.isEnabled = selectedFilters.isNotEmpty()
        // The first button's enabled state is managed here only when the sheet opened with no
        // statuses. Otherwise it keeps whatever state the layout gives it.
        if (userStatus.isEmpty()) {
            buttons.firstButton.isEnabled = selectedFilters.isNotEmpty()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
