/*
 * Lets the user choose a period in a bottom sheet and returns it through the fragment result API.
 * The period is either one of four presets or a custom start and end date. The period arrives as a
 * string in the arguments, and onViewCreated turns it into a checked radio, a bold label and, for
 * a range, filled date labels and calendars. Taps go through onClick, the date pickers opened from
 * the labels, and onStartDateSet and onEndDateSet, all of which rewrite selectedRange. Confirm
 * sends selectedRange with the millisecond bounds from periodStart and periodEnd. Members that
 * touch mBinding need onCreateView to have run first.
 */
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
import androidx.fragment.app.setFragmentResult


import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import app.databinding.OrderSideBinding

import app.ui.common2.DatePickerFragment2

import androidx.core.content.res.ResourcesCompat

import geometry.AppUtils


import java.text.SimpleDateFormat
import java.util.Calendar

import ralrevik.application.R

/**
 * userDate is the period shown as chosen when the sheet opens: empty, a preset's label text, or
 * two dates joined by " - ". The sheet itself is the one click listener for every container, radio
 * and date label it wires.
 */
class DateRangeSheet(private val userDate : String) : BottomSheetDialogFragment(), View.OnClickListener {

    /** The system re-creates the sheet through this constructor, and gives it back its arguments. */
    constructor() : this("")

    init {
        // The period is kept in the arguments so that a re-created sheet opens on it again.
        arguments = bundleOf("userDate" to userDate)
    }

    /**
     * Set in onCreateView; as a lateinit property, reading it earlier throws.
     */
    lateinit var mBinding : OrderSideBinding

    /**
     * The option Confirm sends. It holds a preset's label text, the custom label once both dates
     * are set, or, while a custom range is only half picked, date text built in onStartDateSet or
     * onEndDateSet.
     */
    var selectedRange = ""
    /**
     * Holds a restored range in its converted form; clearDateInputs empties it.
     */
    var rangeText = ""
    /**
     * startCalendar and endCalendar hold the custom range's bounds. periodStart and periodEnd read
     * them only when the custom option is chosen, and the pickers use each one to bound the other.
     */
    val startCalendar: Calendar = Calendar.getInstance()
    val endCalendar: Calendar = Calendar.getInstance()
    /**
     * Lower bound for both pickers, set in onViewCreated before any tap can open one.
     */
    private val minimumDate = Calendar.getInstance()
    /**
     * Non-empty values switch the label taps to the pickers bounded by the other end of the range;
     * see onClick.
     */
    var startDateText = ""
    var endDateText = ""

    /**
     * Toggles both footer buttons together. While they are disabled, the sheet can still be left
     * through the close icon or by a swipe.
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
        // attachToRoot is false because the fragment attaches the returned root itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.order_side, container, false, null)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on every view teardown, whether from confirm, cancel, close or a swipe. After
        // confirm it therefore follows the "optionsDateRange" call made there.
        setFragmentResult("back", bundleOf())
    }

    /**
     * Keeps the period tapped before a re-creation. onViewCreated reads it back only after setting
     * up from the arguments, so the earlier tap wins over the opening period.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("selectedRange", selectedRange)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The period the sheet was opened on, from the arguments, which outlast a re-creation.
        val userDate = requireArguments().getString("userDate").orEmpty()
        // Empty arguments mean no prior choice, and the else branch then defaults to the last-year
        // preset.
        if(userDate.isNotEmpty()){
            selectedRange = userDate
            // Any dash is taken as a custom range. A userDate matching none of the branches,
            // neither a range nor a preset label, checks no radio and stays in selectedRange as it
            // is. Confirm then sends it with periodStart's last-year fallback.
            if(selectedRange.trim().contains("-")){
                mBinding.apply {
                    buyRadio.isChecked = true
                    // The bold label font is only applied on API 28+
                    val context = requireContext()
                    if (Build.VERSION.SDK_INT >= 28) {
                        priceLabel.typeface = Typeface.create(ResourcesCompat.getFont(context, R.font.dm_sans_bold), 700, false)
                    }
                    sideContainer.visibility=View.VISIBLE
                    // The text is split on " - ", so the argument must hold both dates in that
                    // form, in the same pattern that the calendars parse below.
                    amountLabel.text =  userDate.split(" - ")[0]
                    amountLabel.isEnabled=true
                    footerLabel.text = userDate.split(" - ")[1]
                    footerLabel.isEnabled=true
                }
                // endDateText receives the first label's date and startDateText the second's, each
                // converted by AppUtils.shortDateToIso. rangeText joins them in that order. With
                // both set, a later tap on either label opens the picker bounded by the other end.
                endDateText=  AppUtils.shortDateToIso(mBinding.amountLabel.text.toString())
                startDateText=  AppUtils.shortDateToIso(mBinding.footerLabel.text.toString())
                rangeText = endDateText+ " - "+ startDateText
                // The pickers' bounds and the period sent read the calendars, so they take the
                // range's own dates, and Confirm sends it as the custom option.
                startCalendar.time = SimpleDateFormat("dd MMM yy").parse(mBinding.amountLabel.text.toString())
                endCalendar.time = SimpleDateFormat("dd MMM yy").parse(mBinding.footerLabel.text.toString())
                selectedRange = resources.getString(R.string.custom)
                setConfirmEnabled(true)
            }else if(userDate == resources.getString(R.string.last_1y)){
                mBinding.apply {
                    marketRadio.isChecked = true
                    val context = requireContext()
                    if (Build.VERSION.SDK_INT >= 28) {
                        feeLabel.typeface = Typeface.create(ResourcesCompat.getFont(context, R.font.dm_sans_bold), 700, false)
                    }
                }
            }else if(userDate == resources.getString(R.string.last_7d)){
                mBinding.apply {
                    stopRadio.isChecked = true
                    val context = requireContext()
                    if (Build.VERSION.SDK_INT >= 28) {
                        subtitleLabel.typeface = Typeface.create(ResourcesCompat.getFont(context, R.font.dm_sans_bold), 700, false)
                    }
                }
            }else if(userDate == resources.getString(R.string.last_3m)){
                mBinding.apply {
                    limitRadio.isChecked = true
                    val context = requireContext()
                    if (Build.VERSION.SDK_INT >= 28) {
                        titleLabel.typeface = Typeface.create(ResourcesCompat.getFont(context, R.font.dm_sans_bold), 700, false)
                    }
                }
            }
            else if(userDate == resources.getString(R.string.last_1m)){
                mBinding.apply {
                    sellRadio.isChecked = true
                    val context = requireContext()
                    if (Build.VERSION.SDK_INT >= 28) {
                        totalLabel.typeface = Typeface.create(ResourcesCompat.getFont(context, R.font.dm_sans_bold), 700, false)
                    }
                }
            }
            // Wires all twelve tappable views to onClick; the empty-arguments branch below repeats
            // the same wiring.
            mBinding.apply {
                summaryContainer.setOnClickListener(this@DateRangeSheet)
                priceContainer.setOnClickListener(this@DateRangeSheet)
                totalContainer.setOnClickListener(this@DateRangeSheet)
                amountContainer.setOnClickListener(this@DateRangeSheet)
                feeContainer.setOnClickListener(this@DateRangeSheet)
                marketRadio.setOnClickListener(this@DateRangeSheet)
                stopRadio.setOnClickListener(this@DateRangeSheet)
                limitRadio.setOnClickListener(this@DateRangeSheet)
                sellRadio.setOnClickListener(this@DateRangeSheet)
                buyRadio.setOnClickListener(this@DateRangeSheet)
                amountLabel.setOnClickListener(this@DateRangeSheet)
                footerLabel.setOnClickListener(this@DateRangeSheet)
            }

        }else{
            // Default: the last-year preset, checked and bolded the same way as when the argument
            // names it.
            selectedRange = resources.getString(R.string.last_1y)
            mBinding.apply {
                marketRadio.isChecked = true
                val context = requireContext()
                if (Build.VERSION.SDK_INT >= 28) {
                    feeLabel.typeface = Typeface.create(ResourcesCompat.getFont(context, R.font.dm_sans_bold), 700, false)
                }
                summaryContainer.setOnClickListener(this@DateRangeSheet)
                priceContainer.setOnClickListener(this@DateRangeSheet)
                totalContainer.setOnClickListener(this@DateRangeSheet)
                amountContainer.setOnClickListener(this@DateRangeSheet)
                feeContainer.setOnClickListener(this@DateRangeSheet)
                marketRadio.setOnClickListener(this@DateRangeSheet)
                stopRadio.setOnClickListener(this@DateRangeSheet)
                limitRadio.setOnClickListener(this@DateRangeSheet)
                sellRadio.setOnClickListener(this@DateRangeSheet)
                buyRadio.setOnClickListener(this@DateRangeSheet)
                amountLabel.setOnClickListener(this@DateRangeSheet)
                footerLabel.setOnClickListener(this@DateRangeSheet)
            }
        }
        // A re-created sheet sends the period tapped before, which its radio, restored with the view, shows.
        savedInstanceState?.getString("selectedRange")?.let { selectedRange = it }
        // Earliest date the pickers allow
        minimumDate.set(2014, 0, 1)

        mBinding.sideSelector.apply {
            // Both buttons start enabled whatever branch ran above, so a preset or a restored
            // range can be confirmed at once. Only choosing the custom option disables them.
            secondButton.isEnabled = true
            firstButton.isEnabled = true
            secondButton.setOnClickListener {
                // The bundle is built from selectedRange at tap time, so whichever handler wrote
                // it last decides what is sent as the option, with the period's bounds.
                setFragmentResult("optionsDateRange", bundleOf("selected_date_option" to selectedRange, "start_time" to periodStart(), "end_time" to periodEnd()))
                dismiss()
            }
            firstButton.setOnClickListener {
                dismiss() }
        }
        mBinding.closeIcon.setOnClickListener { dismiss() }
    }

    /**
     * Each preset case bolds its own label and unchecks the four other radios one by one. It also
     * hides the custom date row and clears its inputs. A container and its radio share one case,
     * so tapping either has the same effect.
     */
    override fun onClick(v: View?) {
        // Assigned in both branches of either label case before show; the other cases never touch
        // it.
        lateinit var dp: DialogFragment
        when (v) {
            mBinding.marketRadio, mBinding.amountContainer -> {
                selectedRange = resources.getString(R.string.last_1y)
                mBinding.apply {
                    AppUtils.setTypeFace(feeLabel, requireContext(), true)
                    AppUtils.setTypeFace(totalLabel, requireContext(), false)
                    AppUtils.setTypeFace(titleLabel, requireContext(), false)
                    AppUtils.setTypeFace(subtitleLabel, requireContext(), false)
                    AppUtils.setTypeFace(priceLabel, requireContext(), false)
                    marketRadio.isChecked =true
                    stopRadio.isChecked = false
                    limitRadio.isChecked =false
                    sellRadio.isChecked =false
                    buyRadio.isChecked =false
                    sideContainer.visibility=View.GONE
                    setConfirmEnabled(true)
                    clearDateInputs()
                }
            }
            mBinding.limitRadio, mBinding.totalContainer -> {
                selectedRange = resources.getString(R.string.last_3m)
                mBinding.apply {
                    AppUtils.setTypeFace(titleLabel, requireContext(), true)
                    AppUtils.setTypeFace(totalLabel, requireContext(), false)
                    AppUtils.setTypeFace(subtitleLabel, requireContext(), false)
                    AppUtils.setTypeFace(feeLabel, requireContext(), false)
                    AppUtils.setTypeFace(priceLabel, requireContext(), false)
                    limitRadio.isChecked =true
                    marketRadio.isChecked =false
                    stopRadio.isChecked = false
                    sellRadio.isChecked =false
                    buyRadio.isChecked =false
                    sideContainer.visibility=View.GONE
                    setConfirmEnabled(true)
                    clearDateInputs()
                }
            }
            mBinding.sellRadio, mBinding.priceContainer -> {
                selectedRange = resources.getString(R.string.last_1m)
                mBinding.apply {
                    AppUtils.setTypeFace(totalLabel, requireContext(), true)
                    AppUtils.setTypeFace(subtitleLabel, requireContext(), false)
                    AppUtils.setTypeFace(titleLabel, requireContext(), false)
                    AppUtils.setTypeFace(feeLabel, requireContext(), false)
                    AppUtils.setTypeFace(priceLabel, requireContext(), false)
                    sellRadio.isChecked =true
                    marketRadio.isChecked =false
                    limitRadio.isChecked = false
                    stopRadio.isChecked =false
                    buyRadio.isChecked =false
                    sideContainer.visibility=View.GONE
                    setConfirmEnabled(true)
                    clearDateInputs()
                }
            }
            mBinding.stopRadio, mBinding.summaryContainer -> {
                selectedRange = resources.getString(R.string.last_7d)
                mBinding.apply {
                    AppUtils.setTypeFace(subtitleLabel, requireContext(), true)
                    AppUtils.setTypeFace(totalLabel, requireContext(), false)
                    AppUtils.setTypeFace(titleLabel, requireContext(), false)
                    AppUtils.setTypeFace(feeLabel, requireContext(), false)
                    AppUtils.setTypeFace(priceLabel, requireContext(), false)
                    stopRadio.isChecked =true
                    limitRadio.isChecked =false
                    marketRadio.isChecked = false
                    sellRadio.isChecked =false
                    buyRadio.isChecked =false
                    sideContainer.visibility=View.GONE
                    setConfirmEnabled(true)
                    clearDateInputs()
                }
            }
            // Custom shows the date row and disables both buttons until onStartDateSet or
            // onEndDateSet sees both labels filled. The dates are cleared first, so a fresh pair
            // must be picked.
            mBinding.buyRadio, mBinding.feeContainer -> {
                selectedRange = resources.getString(R.string.custom)
                mBinding.apply {
                    AppUtils.setTypeFace(priceLabel, requireContext(), true)
                    AppUtils.setTypeFace(totalLabel, requireContext(), false)
                    AppUtils.setTypeFace(titleLabel, requireContext(), false)
                    AppUtils.setTypeFace(subtitleLabel, requireContext(), false)
                    AppUtils.setTypeFace(feeLabel, requireContext(), false)
                    buyRadio.isChecked =true
                    stopRadio.isChecked =false
                    limitRadio.isChecked =false
                    marketRadio.isChecked = false
                    sellRadio.isChecked =false
                    sideContainer.visibility=View.VISIBLE
                    setConfirmEnabled(false)
                    clearDateInputs()
                }
            }
            // Disabling the label stops further taps on it from opening a second picker. The block
            // passed last to DatePickerFragment2 restores the label's regular font, secondary
            // colour and enabled state.
            mBinding.amountLabel -> {
                mBinding.apply {
                    amountLabel.typeface = ResourcesCompat.getFont(requireContext(), R.font.dm_sans_semibold)
                    amountLabel.setTextColor(resources.getColor(R.color.text_primary))
                    amountLabel.setHintTextColor(resources.getColor(R.color.text_primary))
                    amountLabel.isEnabled=false
                }

                // With startDateText empty, the picker spans minimumDate to now. Otherwise it is
                // limited to the 365 days before endCalendar, but never earlier than minimumDate.
                if(startDateText.isEmpty()){
                    dp = DatePickerFragment2(
                        requireContext(),
                        FragmentDateSelectionHandler(this@DateRangeSheet),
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
                        BackupFragmentDateSelectionHandler(this@DateRangeSheet),
                        startCalendar, if (endCalendar.timeInMillis - (365L * 24 * 60 * 60 * 1000) > minimumDate.timeInMillis) endCalendar.timeInMillis - (365L * 24 * 60 * 60 * 1000) else minimumDate.timeInMillis,
                        endCalendar.timeInMillis,{
                                mBinding.amountLabel.apply {
                                    typeface = Typeface.createFromAsset(requireContext().assets, "fonts/dm_sans_regular.ttf")
                                    setTextColor(resources.getColor(R.color.text_secondary))
                                    setHintTextColor(resources.getColor(R.color.text_secondary))
                                    isEnabled=true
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
            // Mirrors the start label: it is disabled while its picker is up and restored by the
            // trailing block.
            mBinding.footerLabel->{
                mBinding.apply {
                    footerLabel.typeface = ResourcesCompat.getFont(requireContext(), R.font.dm_sans_semibold)
                    footerLabel.setTextColor(resources.getColor(R.color.text_primary))
                    footerLabel.setHintTextColor(resources.getColor(R.color.text_primary))
                    footerLabel.isEnabled=false
                }
                // With endDateText empty, the picker spans minimumDate to now. Otherwise it runs
                // from startCalendar to 365 days later, capped at the current time.
                if(endDateText.isEmpty()){
                    dp = DatePickerFragment2(
                        requireContext(),
                        DateSelectionHandler(this@DateRangeSheet, 0),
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
                        SecondDateSelectionHandler(this@DateRangeSheet, 0),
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
                                isEnabled=true
                            }
                    }
                    )
                }
                // Shown on the child fragment manager, so the picker belongs to this sheet; each
                // label uses its own tag.
                dp.show(childFragmentManager, "end_date")
            }
        }
    }

    /**
     * Writes the picked day into the start label through AppUtils.formatDateWithMonth. If the end
     * label is also filled, the range is complete: Confirm is enabled and selectedRange becomes
     * the custom label, so periodStart and periodEnd read the calendars. Otherwise selectedRange
     * is left holding the formatted start date by itself.
     */
    fun onStartDateSet(year: Int, month: Int, day: Int) {
        mBinding.amountLabel.text = AppUtils.formatDateWithMonth(year, month, day, true)
                if (hasBothDates) {
                    setConfirmEnabled(true)
                    selectedRange = resources.getString(R.string.custom)
                } else {
                    if (mBinding.footerLabel.text.toString().isNotEmpty()) {
                        selectedRange = AppUtils.formatDateWithMonth(year, month, day, true) + " - " + selectedRange
                    }
                    selectedRange = AppUtils.formatDateWithMonth(year, month, day, true)
                }

            }

    /**
     * Mirrors onStartDateSet for the end label. Both labels filled makes the range custom and
     * enables Confirm. Otherwise selectedRange is built from the formatted end date, appended
     * after " - " when the start label has text.
     */
    fun onEndDateSet( year: Int, month: Int, day: Int) {
        mBinding.footerLabel.text = AppUtils.formatDateWithMonth(year, month, day, true)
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
     * True once both date labels show text; it checks only for text, not for the order of the two
     * dates.
     */
    val hasBothDates: Boolean
        get() = (mBinding.amountLabel.text.toString().isNotEmpty()) && mBinding.footerLabel.text.toString().isNotEmpty()

    /**
     * The picked period's first moment in milliseconds, as the orders filter reads it: a custom range's picked start,
     * or a preset's span back from now (anything else counts as the last year).
     */
    fun periodStart(): Long {
        // Example: for the last_3m label, the current moment is moved back three months by
        // Calendar.add, which clamps the day when the target month is shorter. An unrecognised
        // selectedRange falls to the last-year case.
        if (selectedRange == resources.getString(R.string.custom)) return startCalendar.timeInMillis
        val start = Calendar.getInstance()
        when (selectedRange) {
            resources.getString(R.string.last_7d) -> start.add(Calendar.DAY_OF_MONTH, -7)
            resources.getString(R.string.last_1m) -> start.add(Calendar.MONTH, -1)
            resources.getString(R.string.last_3m) -> start.add(Calendar.MONTH, -3)
            else -> start.add(Calendar.YEAR, -1)
        }
        return start.timeInMillis
    }

    /** The picked period's last moment: a custom range's picked end, or now for a preset. */
    fun periodEnd(): Long =
        if (selectedRange == resources.getString(R.string.custom)) endCalendar.timeInMillis else System.currentTimeMillis()

    /**
     * Empties both labels, so hasBothDates turns false. startDateText and both calendars keep
     * their values, which still steer which start picker onClick opens.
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
