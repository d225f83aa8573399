/*
 * Drives a trade-statement request screen. It loads the statement types in the background, shows
 * them as checkable rows, collects a from and a to date through two date pickers, validates the
 * selection and then posts the statement request. Both background calls run on the io scheduler
 * and report back on the main thread through callbacks that hold the view model; each callback is
 * added to the view model's disposables. The activity keeps the selection state itself (the two
 * calendars, the date strings and the selected types), and resetFilters empties all of it after a
 * request finishes or fails.
 */
package ralrevik.application.ui.tradestatement

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import apicalls.SingletonHolder
import app.databinding.ItemCheckableBaseBinding2
import app.databinding.ShimmerListBaseBinding
import app.datefilter.DateSelectionHandler
import app.datefilter.SecondDateSelectionHandler
import app.deferred.DeferredActionInvoker
import app.portfolio.ui.PortfolioStatusSheet
import app.portfolio.ui.TransferStatus
import app.tasks.StatementRequestTask
import app.tasks3.DataFetchTask
import app.valteria.DateFieldResetAction
import app.valteria.DatePickedAction
import app.valteria.StatementBottomSheet
import app.valteria.StatementRequestCallback
import app.valteria.StatementTypeClickListener
import app.valteria.StatementTypesCallback
import app.valteria.ValteRiaView
import app.valteria.ValteRiaViewModel
import com.bumptech.glide.Glide
import app.ui.base.BaseActivity2
import app.ui.common2.DatePickerFragment2
import app.ui.dialog2.SimpleMessageDialog
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.ImageViewCompat
import listeners.ButtonClickListener
import java.util.ArrayList
import java.util.Calendar
import ralrevik.application.R
import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.data.models.GetStatementTypesItem
import ralrevik.application.data.models.RalreVikEvent
import ralrevik.application.data.remote.apimanager.AnalyticsProvider
import ralrevik.application.data.remote.apimanager.responses.RequestStatment
import ralrevik.application.utils.Utils

class ValteRiaActivity : BaseActivity2<ShimmerListBaseBinding, ValteRiaViewModel>, ValteRiaView, ButtonClickListener {

    @JvmField
    var binding6: ShimmerListBaseBinding? = null

    /**
     * Start of the chosen range; passed to the start picker as its initial value and replaced with
     * the current moment by resetFilters.
     */
    lateinit var startCalendar: Calendar

    lateinit var endCalendar: Calendar

    /**
     * Earliest date any picker allows; set to 1 January 2014 in onCreate (Calendar months count
     * from 0) and never reassigned.
     */
    val minCalendar: Calendar

    @JvmField
    var viewModel5: ValteRiaViewModel? = null

    /**
     * Empty until a date is chosen. showLoading treats an empty string as missing, and the picker
     * methods check it to decide which bounds to apply.
     */
    lateinit var toDate: String

    lateinit var fromDate: String

    /**
     * Values for the checked statement types, sent as they are in the request; an empty list fails
     * validation in showLoading.
     */
    val selectedStatementTypes: ArrayList<Int>
    /**
     * Last list received in showStatementTypes, kept so that resetFilters can rebuild the rows
     * without fetching again.
     */
    @JvmField
    var statementTypes: List<GetStatementTypesItem> = ArrayList()

    /**
     * Bottom sheet shown while a request is in flight; dismissed before a new one is shown and on
     * the error and result paths.
     */
    @JvmField
    var loadingDialog: StatementBottomSheet? = null
    @JvmField
    var portfolioSheet: PortfolioStatusSheet? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_trade_stats
    }

    constructor() {
        this.startCalendar = Calendar.getInstance()
        this.endCalendar = Calendar.getInstance()
        minCalendar = Calendar.getInstance()
        this.toDate = ""
        this.fromDate = ""
        selectedStatementTypes = ArrayList()
    }

    /**
     * Creates the view model once, caches it in viewModel5 and registers this activity as its
     * navigator; later calls return the same instance.
     */
    override fun createViewModel(): ValteRiaViewModel {
        if (viewModel5 == null) {
            this.viewModel5 = ViewModelProvider(this).get(ValteRiaViewModel::class.java)
            viewModel5?.setNavigator(this)
        }
        return viewModel5!!
    }

    override fun setupViews() {

    }

    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // All later view access in this class goes through this cast copy of the base binding.
        binding6 = binding as ShimmerListBaseBinding?

        binding6 ?. setListener(this)
        // Both shimmers keep running until showStatementTypes stops them.
        binding6 ?. loadingShimmer ?. startShimmer()
        binding6 ?. secondShimmer ?. startShimmer()

        binding6 ?. toolbarBinding ?. let {
            it.rowFive.visibility = View.GONE
            it.rowFour.visibility = View.VISIBLE
            it.titleText.text = getString(R.string.statement_screen_title)
            it.viewModel = this
        }

        // Runs only if createViewModel has already set viewModel5; otherwise no statement types
        // are requested here.
        viewModel5 ?. let {
            AnalyticsManager.sendEvent(RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.value, "trade-statement-api-initiate"))
            it.typesLoading.set(true)
            SingletonHolder.getInstance()
            // The fetch runs on the io scheduler and its result is delivered on the main thread,
            // so the callback can touch views.
            val single = Single.fromCallable(DataFetchTask(3) as java.util.concurrent.Callable<Any>).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            val callback = StatementTypesCallback(it)
            single.subscribe(callback)
            // Adding the callback to the view model's disposables ties the subscription to that
            // container instead of leaving it unreferenced.
            it.disposables.add(callback)
        }

        selectedStatementTypes.clear()
        // minCalendar must be set before any picker opens, because both picker methods use it as
        // the lower bound.
        minCalendar.set(2014, 0, 1)
    }

    /**
     * Rebuilds one checkable row per statement type. Every row starts unchecked, which matches the
     * selection that resetFilters clears just before calling this.
     */
    fun populateStatementTypes(statementTypes: List<GetStatementTypesItem>) {
        // Clearing first keeps repeated calls, such as one after each reset, from stacking
        // duplicate rows.
        binding6 ?. rootLayout ?. removeAllViews()
        val size = statementTypes.size

        for (i in 0 until size) {
            
            // Inflated with no parent, so the layout params have to be supplied at addView below.
            val binding: ItemCheckableBaseBinding2? = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_checkable_base, null, false, null)

            binding!!.let {
                it.checkBox.isChecked = false
                val statementTypeView = it.root
                it.container.isSelected = false
                it.label.text = statementTypes[i].displayName

                val color = ColorStateList.valueOf(getResources().getColor(R.color.colorTextAdvanced))
                ImageViewCompat.setImageTintList(it.icon, color)

                Glide.with(this)
                        .load(statementTypes[i].iconURL)
                        .placeholder(R.drawable.ic_dashboard)
                        .centerCrop()
                        .into(it.icon)

                // The listener gets the row binding, the whole list and the index, so it can map
                // the tapped row back to its type.
                it.container.setOnClickListener(
                        StatementTypeClickListener(
                                it, this,
                                statementTypes, i
                        )
                )

                val margin = Utils.dpToPixels(resources.displayMetrics, 8)
                val linearLayout = LinearLayout(this)
                linearLayout.orientation = LinearLayout.VERTICAL
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Each row is separated from the one above by an 8 dp top margin.
                params.setMargins(0, margin, 0, 0)
                binding6 ?. rootLayout ?. addView(statementTypeView, params)
            }
        }
    }

    /**
     * Returns the screen to its start state. It clears the labels and date strings, resets both
     * calendars to now, empties the selection, rebuilds unchecked rows, clears the view model's
     * date fields and selection flag, and re-enables both labels in the medium font.
     */
    fun resetFilters() {
        binding6 ?. let {
            it.titleLabel ?. text = ""
            it.actionLabel ?. text = ""
        }

        this.toDate = ""
        this.fromDate = ""

        this.startCalendar = Calendar.getInstance()
        this.endCalendar = Calendar.getInstance()

        selectedStatementTypes.clear()
        populateStatementTypes(statementTypes)

        viewModel5 ?. fromDate ?. set("")
        viewModel5 ?. toDate ?. set("")

        viewModel5 ?. hasSelectedTypes ?. set(false)

        // Undoes the bold, disabled styling that hideLoading and showNoStatementTypes apply when a
        // picker opens.
        val typeface = ResourcesCompat.getFont(this, R.font.manrope_medium)

        binding6 ?. let {
            it.titleLabel ?. let { txt ->
                txt.typeface = typeface
                txt.setTextColor(resources.getColor(R.color.colorTextAdvanced))
                txt.setHintTextColor(resources.getColor(R.color.colorTextAdvanced))
                txt.isEnabled = true
            }
            it.actionLabel ?. let { txt ->
                txt.typeface = typeface
                txt.setTextColor(resources.getColor(R.color.colorTextAdvanced))
                txt.setHintTextColor(resources.getColor(R.color.colorTextAdvanced))
                txt.isEnabled = true
            }
        }
    }

    /**
     * Validates the form and, only if every check passes, shows the loading sheet and sends the
     * request.
     */
    override fun showLoading() {
        val startMillis: Long = startCalendar.timeInMillis
        val endMillis: Long = endCalendar.timeInMillis

        // Taking the absolute difference keeps diffDays from going negative; a reversed range is
        // rejected separately below.
        var duration = if (startMillis > endMillis) {
            startMillis - endMillis
        } else {
            endMillis - startMillis
        }

        // Integer division drops the remainder. A span of 365 days and 23 hours gives 365 and
        // passes, while 1 January 2020 to 3 January 2021 gives 368 and fails.
        val diffDays = (duration / (24 * 60 * 60 * 1000)).toInt()

        // The checks run in this order and only the first failure is tracked and shown, so a
        // missing type is reported even when the dates are also missing.
        when {
            selectedStatementTypes.size == 0 -> {
                AnalyticsManager.trackTradeStatementValidationFailed(getString(R.string.error_no_statement_type))
                showMessage(getString(R.string.error_no_statement_type))
            }

            fromDate.isEmpty() -> {
                AnalyticsManager.trackTradeStatementValidationFailed(getString(R.string.error_no_from_date))
                showMessage(getString(R.string.error_no_from_date))
            }

            toDate.isEmpty() -> {
                AnalyticsManager.trackTradeStatementValidationFailed(getString(R.string.error_no_to_date))
                showMessage(getString(R.string.error_no_to_date))
            }

            startCalendar.timeInMillis > endCalendar.timeInMillis -> {
                AnalyticsManager.trackTradeStatementValidationFailed(getString(R.string.error_invalid_date_range))
                showMessage(getString(R.string.error_invalid_date_range))
            }

            diffDays > 365 -> {
                AnalyticsManager.trackTradeStatementValidationFailed(getString(R.string.error_invalid_date_range))
                showMessage(getString(R.string.error_min_max_one_year))
            }

            else -> {
                // An open result sheet and any earlier loading sheet are dismissed, so at most one
                // of each is on screen.
                portfolioSheet?.dismissAllowingStateLoss()
                loadingDialog?.dismissAllowingStateLoss()
                loadingDialog = StatementBottomSheet()
                loadingDialog ?. show(supportFragmentManager, "TradeStatementLoadingDialog")

                viewModel5 ?. let {
                    // The request takes the stored date strings, not the calendars.
                    val request = RequestStatment(fromDate, selectedStatementTypes, toDate)
                    AnalyticsManager.sendEvent(RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.value, "trade-statement-api-initiate"))
                    it.requestLoading.set(true)
                    SingletonHolder.getInstance()
                    // Follows the same pattern as the type fetch: a background call, a main-thread
                    // callback, and the subscription kept in the view model's disposables.
                    val single = Single.fromCallable(StatementRequestTask(request, 2)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    val callback = StatementRequestCallback(it)
                    single.subscribe(callback)
                    it.disposables.add(callback)
                }
            }
        }
    }

    /**
     * Opens the start-date picker after making the title label bold and disabling it.
     */
    override fun hideLoading() {
        val typeface = ResourcesCompat.getFont(this, R.font.manrope_bold)
        binding6 ?. let {
            it.titleLabel ?. let { txt ->
                txt.typeface = typeface
                txt.setTextColor(resources.getColor(R.color.darkMode_hinttext1))
                txt.setHintTextColor(resources.getColor(R.color.darkMode_hinttext1))
                txt.isEnabled = false
            }
        }
        
        // Without an end date, the start may be anything from minCalendar up to now. With an end
        // date, it is limited to the year before that end date.
        if (toDate.isEmpty()) {
            val startCallback = DatePickedAction(this, 0)
            val endCallback = DateFieldResetAction(this, 0)
            val picker = DatePickerFragment2(this, startCallback, startCalendar, minCalendar.timeInMillis, System.currentTimeMillis(), endCallback)
            picker.show(supportFragmentManager, "start_date")
        } else {
            val startCallback = DateSelectionHandler(this, 1)
            val endCallback = DateFieldResetAction(this, 0)

            // the start date may lie at most 365 days before the chosen end date
            val targetDate =
                if (endCalendar.timeInMillis - 31536000000L > minCalendar.timeInMillis) {
                    endCalendar.timeInMillis - 31536000000L
                } else {
                    minCalendar.timeInMillis
                }
            // Example: an end date of 1 June 2014 minus 365 days falls before 1 January 2014, so
            // the lower bound becomes minCalendar. The upper bound is the end date itself, so the
            // start cannot pass it.
            val fragment = DatePickerFragment2(this, startCallback, startCalendar, targetDate, endCalendar.timeInMillis, endCallback)
            fragment.show(supportFragmentManager, "start_date")
        }
    }

    /**
     * Opens the end-date picker after making the action label bold and disabling it.
     */
    override fun showNoStatementTypes() {
        val typeface = ResourcesCompat.getFont(this, R.font.manrope_bold)
        binding6 ?. let {
            it.actionLabel ?. let { txt ->
                txt.typeface = typeface
                txt.setTextColor(resources.getColor(R.color.darkMode_hinttext1))
                txt.setHintTextColor(resources.getColor(R.color.darkMode_hinttext1))
                txt.isEnabled = false
            }
        }

        // Without a start date, the end may be anything from minCalendar to now. With a start
        // date, the end lies between the start and the earlier of start plus 365 days and now.
        if (fromDate.isEmpty()) {
            val startCallback = SecondDateSelectionHandler(this, 1)
            val endCallback = DeferredActionInvoker(this, 23) as () -> Unit
            val picker = DatePickerFragment2(this, startCallback, endCalendar, minCalendar.timeInMillis, System.currentTimeMillis(), endCallback)
            picker.show(supportFragmentManager, "end_date")
        } else {
            val startCallback = DatePickedAction(this, 1)
            val endCallback = DateFieldResetAction(this, 1)

            // the end date may lie at most 365 days after the chosen start date and not in the future
            val maxDate =
                if (startCalendar.timeInMillis + 31536000000L > System.currentTimeMillis()) {
                    System.currentTimeMillis()
                } else {
                    startCalendar.timeInMillis + 31536000000L
                }

            // Example: a start 100 days ago puts start plus 365 days in the future, so now becomes
            // the upper bound.
            val picker = DatePickerFragment2(this, startCallback, endCalendar, startCalendar.timeInMillis, maxDate, endCallback)
            picker.show(supportFragmentManager, "end_date")
        }
    }

    /**
     * Closes both sheets before showing the message dialog; onNegative clears the whole form and
     * onPositive does nothing.
     */
    override fun showError(message: String) {
        loadingDialog?.dismissAllowingStateLoss()
        portfolioSheet?.dismissAllowingStateLoss()
        val messageDialog = SimpleMessageDialog(this)
        messageDialog.messageText = message
        messageDialog.setSecondaryText(R.string.okay)
        messageDialog.listener = object : SimpleMessageDialog.Listener {
            override fun onPositive() {

            }

            override fun onNegative() {
                resetFilters()
            }
        }
        messageDialog.show()
    }

    // The limit message is shown in the same dialog as any other error.
    override fun showRequestLimitReached(mesg: String) = showError(mesg)

    /**
     * Only the toolbar back button is handled; view!! throws if this is called with null.
     */
    override fun onButtonClick(view: View?) {
        if (view!!.id == R.id.toolbarBackBtn) {
            super.onBackPressed()
        }
    }

    /**
     * Dismisses both sheets, shows the error as a snackbar and clears the form.
     */
    override fun onError(errorMessage: String) {
        Utils.showErrorSnackbar(this, errorMessage)
        loadingDialog?.dismissAllowingStateLoss()
        portfolioSheet?.dismissAllowingStateLoss()
        Utils.showErrorSnackbar(this, errorMessage)
        resetFilters()
    }

    /**
     * Caches the list for later resets, builds its rows and ends the loading shimmer.
     */
    override fun showStatementTypes(getStatementsTypeItemsList: List<GetStatementTypesItem>) {
        statementTypes = getStatementsTypeItemsList

        populateStatementTypes(statementTypes)

        binding6 ?. loadingShimmer ?. stopShimmer()
        binding6 ?. secondShimmer ?. stopShimmer()
    }

    override fun onStatementRequested() {
        // status!! below throws when viewModel5 or its sendStatus is null.
        val status: TransferStatus? = viewModel5 ?.sendStatus
        loadingDialog?.dismissAllowingStateLoss()
        portfolioSheet?.dismissAllowingStateLoss()
        val statementStatus = status!!
        // The sheet receives only the status's int value, under the key statement_status.
        portfolioSheet = PortfolioStatusSheet().apply {
            val args = Bundle()
            args.putInt("statement_status", statementStatus.value)
            arguments = args
        }
        portfolioSheet?.show(supportFragmentManager, "PortfolioBottomSheetDialog")

        // Resetting after the sheet opens leaves the form empty for the next request.
        resetFilters()
    }

    companion object {
        @JvmField
        val defaultId = 0
    }
}
