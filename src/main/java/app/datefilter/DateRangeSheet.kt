package app.datefilter

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.q_2

import bundles.FragmentArgs

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import app.databinding.OrderSideBinding

import app.ui.common2.DatePickerFragment2

import fonts.FontResources

import geometry.AppUtils

import typefaces.TypefaceApi28

import java.util.Calendar

import ralrevik.application.R

class DateRangeSheet(private val userDate : String) : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView. Any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding : OrderSideBinding

    var selectedRange = ""
    var rangeText = ""
    /**
     * Both calendars start at the current moment and are handed to the pickers as their initial
     * value.
     */
    private val startCalendar: Calendar = Calendar.getInstance()
    private val endCalendar: Calendar = Calendar.getInstance()
    /**
     * Replaced with a fixed date in onViewCreated before any picker can read it.
     */
    private val minimumDate = Calendar.getInstance()
    private var startDateText = ""
    private var endDateText = ""

    /**
     * Both sheet buttons follow this flag, including firstButton, which only dismisses.
     */
    fun setConfirmEnabled(enabled: Boolean) {
        mBinding.sideSelector.apply {
            secondButton.isEnabled = enabled
            firstButton.isEnabled = enabled
        }
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated unattached (attachToParent false). The dialog adds the returned
        // root.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.order_side, container, false, null)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on every view teardown, whether from confirm, cancel, close or a swipe. After
        // confirm it therefore follows the "arg" call made there.
        q_2.a(FragmentArgs.empty(), this, "back")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty userDate takes the else branch below and gets the default selection.
        if(userDate.isNotEmpty()){
            selectedRange = userDate
            if(selectedRange.trim().contains("-")){
                mBinding.apply {
                    custom.isChecked = true
                    // The bold label font is only applied on API 28+
                    val context = requireContext()
                    if (Build.VERSION.SDK_INT >= 28) {
                        tvCustom.typeface = TypefaceApi28.create(FontResources.getFont(R.font.dm_sans_bold, context))
                    }
                    sideContainer.visibility=View.VISIBLE
                    // Custom values must read "<start> - <end>" with spaces around the hyphen. A
                    // bare hyphen passes the contains check above, but split(" - ") then yields
                    // one part and index [1] throws.
                    amountLabel.text =  userDate.split(" - ")[0]
                    amountLabel.isEnabled=true
                    footerLabel.text = userDate.split(" - ")[1]
                    footerLabel.isEnabled=true
                }
                // rangeText is built from the two labels in display order, top label first, each
                // converted by AppUtils.shortDateToIso.
                endDateText=  AppUtils.shortDateToIso(mBinding.amountLabel.text.toString())
                startDateText=  AppUtils.shortDateToIso(mBinding.footerLabel.text.toString())
                rangeText = endDateText+ " - "+ startDateText
                setConfirmEnabled(true)
            }else if(userDate == resources.getString(R.string.last_1y)){
                mBinding.apply {
                    last1y.isChecked = true
                    val context = requireContext()
                    if (Build.VERSION.SDK_INT >= 28) {
                        tvLast1y.typeface = TypefaceApi28.create(FontResources.getFont(R.font.dm_sans_bold, context))
                    }
                }
            }else if(userDate == resources.getString(R.string.last_7d)){
                mBinding.apply {
                    last7d.isChecked = true
                    val context = requireContext()
                    if (Build.VERSION.SDK_INT >= 28) {
                        tvLast7d.typeface = TypefaceApi28.create(FontResources.getFont(R.font.dm_sans_bold, context))
                    }
                }
            }else if(userDate == resources.getString(R.string.last_3m)){
                mBinding.apply {
                    last3m.isChecked = true
                    val context = requireContext()
                    if (Build.VERSION.SDK_INT >= 28) {
                        tvLast3m.typeface = TypefaceApi28.create(FontResources.getFont(R.font.dm_sans_bold, context))
                    }
                }
            }
            else if(userDate == resources.getString(R.string.last_1m)){
                mBinding.apply {
                    last1m.isChecked = true
                    val context = requireContext()
                    if (Build.VERSION.SDK_INT >= 28) {
                        tvLast1m.typeface = TypefaceApi28.create(FontResources.getFont(R.font.dm_sans_bold, context))
                    }
                }
            }
            mBinding.apply {
                layoutLast7d.setOnClickListener(this@DateRangeSheet)
                layoutLast1m.setOnClickListener(this@DateRangeSheet)
                layoutLast3m.setOnClickListener(this@DateRangeSheet)
                layoutLast1y.setOnClickListener(this@DateRangeSheet)
                layoutCustom.setOnClickListener(this@DateRangeSheet)
                last1y.setOnClickListener(this@DateRangeSheet)
                last7d.setOnClickListener(this@DateRangeSheet)
                last3m.setOnClickListener(this@DateRangeSheet)
                last1m.setOnClickListener(this@DateRangeSheet)
                custom.setOnClickListener(this@DateRangeSheet)
                amountLabel.setOnClickListener(this@DateRangeSheet)
                footerLabel.setOnClickListener(this@DateRangeSheet)
            }

        }else{
            // selectedRange and the checked radio are set independently here. Confirming without a
            // tap sends selectedRange as written on this line.
            selectedRange = resources.getString(R.string.last_1y)
            mBinding.apply {
                last7d.isChecked = true
                val context = requireContext()
                if (Build.VERSION.SDK_INT >= 28) {
                    tvLast7d.typeface = TypefaceApi28.create(FontResources.getFont(R.font.dm_sans_bold, context))
                }
                layoutLast7d.setOnClickListener(this@DateRangeSheet)
                layoutLast1m.setOnClickListener(this@DateRangeSheet)
                layoutLast3m.setOnClickListener(this@DateRangeSheet)
                layoutLast1y.setOnClickListener(this@DateRangeSheet)
                layoutCustom.setOnClickListener(this@DateRangeSheet)
                last1y.setOnClickListener(this@DateRangeSheet)
                last7d.setOnClickListener(this@DateRangeSheet)
                last3m.setOnClickListener(this@DateRangeSheet)
                last1m.setOnClickListener(this@DateRangeSheet)
                custom.setOnClickListener(this@DateRangeSheet)
                amountLabel.setOnClickListener(this@DateRangeSheet)
                footerLabel.setOnClickListener(this@DateRangeSheet)
            }
        }
        // Earliest date the pickers allow
        minimumDate.set(2014, 0, 1)

        mBinding.sideSelector.apply {
            secondButton.isEnabled = true
            firstButton.isEnabled = true
            secondButton.setOnClickListener {
                // The bundle is built from selectedRange at tap time, so whichever handler wrote
                // it last decides what is sent under "range".
                q_2.a(bundleOf("range" to selectedRange), this@DateRangeSheet, "arg")
                dismiss()
            }
            firstButton.setOnClickListener {
                dismiss() }
        }
        mBinding.close.setOnClickListener { dismiss() }
    }

    override fun onClick(v: View?) {
        // Only the two label branches assign dp, and each one calls show right after. The other
        // branches never read it.
        lateinit var dp: DialogFragment
        when (v) {
            // The radio and its surrounding row share one branch, so tapping either selects the
            // same preset.
            mBinding.last1y, mBinding.layoutLast1y -> {
                selectedRange = resources.getString(R.string.last_1y)
                mBinding.apply {
                    AppUtils.setTypeFace(tvLast1y, requireContext(), true)
                    AppUtils.setTypeFace(tvLast1m, requireContext(), false)
                    AppUtils.setTypeFace(tvLast3m, requireContext(), false)
                    AppUtils.setTypeFace(tvLast7d, requireContext(), false)
                    AppUtils.setTypeFace(tvCustom, requireContext(), false)
                    // Every radio is set explicitly in each branch so that exactly one stays
                    // checked.
                    last1y.isChecked =true
                    last7d.isChecked = false
                    last3m.isChecked =false
                    last1m.isChecked =false
                    custom.isChecked =false
                    // Presets hide the date fields and wipe any half-entered custom dates.
                    sideContainer.visibility=View.GONE
                    setConfirmEnabled(true)
                    clearDateInputs()
                }
            }
            mBinding.last3m, mBinding.layoutLast3m -> {
                selectedRange = resources.getString(R.string.last_3m)
                mBinding.apply {
                    AppUtils.setTypeFace(tvLast3m, requireContext(), true)
                    AppUtils.setTypeFace(tvLast1m, requireContext(), false)
                    AppUtils.setTypeFace(tvLast7d, requireContext(), false)
                    AppUtils.setTypeFace(tvLast1y, requireContext(), false)
                    AppUtils.setTypeFace(tvCustom, requireContext(), false)
                    last3m.isChecked =true
                    last1y.isChecked =false
                    last7d.isChecked = false
                    last1m.isChecked =false
                    custom.isChecked =false
                    sideContainer.visibility=View.GONE
                    setConfirmEnabled(true)
                    clearDateInputs()
                }
            }
            mBinding.last1m, mBinding.layoutLast1m -> {
                selectedRange = resources.getString(R.string.last_1m)
                mBinding.apply {
                    AppUtils.setTypeFace(tvLast1m, requireContext(), true)
                    AppUtils.setTypeFace(tvLast7d, requireContext(), false)
                    AppUtils.setTypeFace(tvLast3m, requireContext(), false)
                    AppUtils.setTypeFace(tvLast1y, requireContext(), false)
                    AppUtils.setTypeFace(tvCustom, requireContext(), false)
                    last1m.isChecked =true
                    last1y.isChecked =false
                    last3m.isChecked = false
                    last7d.isChecked =false
                    custom.isChecked =false
                    sideContainer.visibility=View.GONE
                    setConfirmEnabled(true)
                    clearDateInputs()
                }
            }
            mBinding.last7d, mBinding.layoutLast7d -> {
                selectedRange = resources.getString(R.string.last_7d)
                mBinding.apply {
                    AppUtils.setTypeFace(tvLast7d, requireContext(), true)
                    AppUtils.setTypeFace(tvLast1m, requireContext(), false)
                    AppUtils.setTypeFace(tvLast3m, requireContext(), false)
                    AppUtils.setTypeFace(tvLast1y, requireContext(), false)
                    AppUtils.setTypeFace(tvCustom, requireContext(), false)
                    last7d.isChecked =true
                    last3m.isChecked =false
                    last1y.isChecked = false
                    last1m.isChecked =false
                    custom.isChecked =false
                    sideContainer.visibility=View.GONE
                    setConfirmEnabled(true)
                    clearDateInputs()
                }
            }
            mBinding.custom, mBinding.layoutCustom -> {
                selectedRange = resources.getString(R.string.custom)
                mBinding.apply {
                    AppUtils.setTypeFace(tvCustom, requireContext(), true)
                    AppUtils.setTypeFace(tvLast1m, requireContext(), false)
                    AppUtils.setTypeFace(tvLast3m, requireContext(), false)
                    AppUtils.setTypeFace(tvLast7d, requireContext(), false)
                    AppUtils.setTypeFace(tvLast1y, requireContext(), false)
                    custom.isChecked =true
                    last7d.isChecked =false
                    last3m.isChecked =false
                    last1y.isChecked = false
                    last1m.isChecked =false
                    sideContainer.visibility=View.VISIBLE
                    // In custom mode both sheet buttons stay disabled until onStartDateSet or
                    // onEndDateSet finds both dates filled.
                    setConfirmEnabled(false)
                    clearDateInputs()
                }
            }
            mBinding.amountLabel -> {
                mBinding.apply {
                    amountLabel.typeface = FontResources.getFont(R.font.dm_sans_semibold, requireContext())
                    amountLabel.setTextColor(resources.getColor(R.color.text_primary))
                    amountLabel.setHintTextColor(resources.getColor(R.color.text_primary))
                    // The tapped label stays disabled while its picker is open. The lambda passed
                    // last re-enables it when the picker closes.
                    amountLabel.isEnabled=false
                }

                // startDateText is filled only when the sheet opens with a custom userDate.
                // Otherwise the picker allows minimumDate up to now.
                if(startDateText.isEmpty()){
                    dp = DatePickerFragment2(
                        requireContext(),
                        object : DateSelectionHandler() {
                            override fun onDateSelected(year: Int, month: Int, day: Int) {
                                onStartDateSet(year, month, day)
                            }
                        },
                        startCalendar,
                        minimumDate.timeInMillis,
                        System.currentTimeMillis(),{
                            mBinding.amountLabel.apply {
                                isEnabled=true
                                setTextColor(resources.getColor(R.color.text_secondary))
                            }

                            mBinding.footerLabel.apply {
                                isEnabled=true
                                setTextColor(resources.getColor(R.color.text_secondary))
                            }

                            mBinding.amountLabel.apply {
                                typeface = Typeface.createFromAsset(requireContext().assets, "fonts/dm_sans_regular.ttf")
                            }

                            mBinding.footerLabel.apply {
                                typeface = Typeface.createFromAsset(requireContext().assets, "fonts/dm_sans_regular.ttf")
                            }
                        }
                    )
                }else{
                    dp = DatePickerFragment2(
                        requireContext(),
                        object : BackupFragmentDateSelectionHandler() {
                            override fun onDateSelected(year: Int, month: Int, day: Int) {
                                onStartDateSet(year, month, day)
                            }
                        },
                        startCalendar, if (endCalendar.timeInMillis - (365L * 24 * 60 * 60 * 1000) > minimumDate.timeInMillis) endCalendar.timeInMillis - (365L * 24 * 60 * 60 * 1000) else minimumDate.timeInMillis,
                        endCalendar.timeInMillis,{
                                mBinding.amountLabel.apply {
                                    typeface = Typeface.createFromAsset(requireContext().assets, "fonts/dm_sans_regular.ttf")
                                    setTextColor(resources.getColor(R.color.text_secondary))
                                    setHintTextColor(resources.getColor(R.color.text_secondary))
                                }
                            mBinding.footerLabel.apply {
                                typeface = Typeface.createFromAsset(requireContext().assets, "fonts/dm_sans_regular.ttf")
                                setTextColor(resources.getColor(R.color.text_secondary))
                                setHintTextColor(resources.getColor(R.color.text_secondary))
                                isEnabled=true
                            }
                        }
                    )
                }

                dp.show(childFragmentManager, "start_date")

            }
            mBinding.footerLabel->{
                mBinding.apply {
                    footerLabel.typeface = FontResources.getFont(R.font.dm_sans_semibold, requireContext())
                    footerLabel.setTextColor(resources.getColor(R.color.text_primary))
                    footerLabel.setHintTextColor(resources.getColor(R.color.text_primary))
                    footerLabel.isEnabled=false
                }
                // endDateText is set when the sheet opens with a custom userDate and is emptied by
                // clearDateInputs. While empty, the end picker allows minimumDate up to now.
                if(endDateText.isEmpty()){
                    dp = DatePickerFragment2(
                        requireContext(),
                        object : DateSelectionHandler() {
                            override fun onDateSelected(year: Int, month: Int, day: Int) {
                                onEndDateSet(year, month, day)
                            }
                        },
                        endCalendar, minimumDate.timeInMillis, System.currentTimeMillis(),{
                            mBinding.footerLabel.apply {
                                typeface = Typeface.createFromAsset(requireContext().assets, "fonts/dm_sans_regular.ttf")
                                setTextColor(resources.getColor(R.color.text_secondary))
                                setHintTextColor(resources.getColor(R.color.text_secondary))
                                isEnabled=true
                            }
                            mBinding.amountLabel.apply {
                                isEnabled=true
                                setTextColor(resources.getColor(R.color.text_secondary))
                            }
                        }
                    )
                }else{
                    dp = DatePickerFragment2(
                        requireContext(),
                        object : SecondDateSelectionHandler() {
                            override fun onDateSelected(year: Int, month: Int, day: Int) {
                                onEndDateSet(year, month, day)
                            }
                        },
                        endCalendar, startCalendar.timeInMillis,
                        if (startCalendar.timeInMillis + (365L * 24 * 60 * 60 * 1000) > System.currentTimeMillis()) System.currentTimeMillis() else startCalendar.timeInMillis + (365L * 24 * 60 * 60 * 1000),{

                            mBinding.amountLabel.apply {
                                typeface = Typeface.createFromAsset(requireContext().assets, "fonts/dm_sans_regular.ttf")
                                setTextColor(resources.getColor(R.color.text_secondary))
                                setHintTextColor(resources.getColor(R.color.text_secondary))
                            }
                            mBinding.footerLabel.apply {
                                typeface = Typeface.createFromAsset(requireContext().assets, "fonts/dm_sans_regular.ttf")
                                setTextColor(resources.getColor(R.color.text_secondary))
                                setHintTextColor(resources.getColor(R.color.text_secondary))
                            }
                    }
                    )
                }
                dp.show(childFragmentManager, "end_date")
            }
        }
    }

    fun onStartDateSet(year: Int, month: Int, day: Int) {
        mBinding.amountLabel.text = AppUtils.formatDateWithMonth(year, month, day, true)
                // Once both labels hold text, selectedRange becomes the R.string.custom value
                // rather than the chosen dates, and confirm is re-enabled.
                if (hasBothDates) {
                    setConfirmEnabled(true)
                    selectedRange = resources.getString(R.string.custom)
                } else {
                    if (mBinding.footerLabel.text.toString().isNotEmpty()) {
                        // The value assigned here is replaced by the assignment on the next line.
                        selectedRange = AppUtils.formatDateWithMonth(year, month, day, true) + " - " + selectedRange
                    }
                    selectedRange = AppUtils.formatDateWithMonth(year, month, day, true)
                }

            }

    fun onEndDateSet( year: Int, month: Int, day: Int) {
        mBinding.footerLabel.text = AppUtils.formatDateWithMonth(year, month, day, true)
                // Checked after footerLabel is set, so this is true whenever amountLabel already
                // has text.
                if (hasBothDates) {
                    selectedRange = resources.getString(R.string.custom)
                    setConfirmEnabled(true)
                } else if (mBinding.amountLabel.text.toString().isNotEmpty()) {
                    selectedRange = "$selectedRange - " + AppUtils.formatDateWithMonth(year, month, day, true)
                }else{
                    selectedRange = AppUtils.formatDateWithMonth(year, month, day, true)
                }


    }

    /**
     * Reads only the label text, not the calendars. clearDateInputs empties both labels, so this
     * is false right after any preset or custom tap.
     */
    val hasBothDates: Boolean
        get() = (mBinding.amountLabel.text.toString().isNotEmpty()) && mBinding.footerLabel.text.toString().isNotEmpty()

    /**
     * startDateText and selectedRange are left unchanged. Each caller sets selectedRange itself.
     */
    fun clearDateInputs() {
        mBinding.amountLabel.text = ""
        mBinding.footerLabel.text = ""
        rangeText=""
        endDateText=""
    }


    companion object{
        const val defaultFlag = 0

    }
}
