/*
 * Binds one rate alert to a row of six views and sends row taps to the alert details screen. Each
 * setter stores its value, ORs a bit into dirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits under the lock and refreshes only the views that the bits cover. Bit
 * 0x1 marks a new alert, 0x2 a new list view model and 0x4 a full invalidation. init triggers a
 * full invalidation once, so the first pass also attaches the click listener.
 */
package app.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.ratealert.RateAlertListView
import app.ratealert.RateAlertListViewModel
import clicklistener.ClickAdapter
import java.math.BigDecimal
import java.text.ParseException
import java.util.TimeZone
import ralrevik.application.data.remote.apimanager.responses.AlertData
import ralrevik.application.utils.DateUtils
import app.logging.ErrorReporter

class AlertItemBinding2 private constructor(view: View, dataBindingComponent: DataBindingComponent?, os: Array<Any?>) : AlertBaseBinding(view, dataBindingComponent), ClickAdapter.PositionCallback {

    /**
     * Starts with every bit set; init's invalidateAll then replaces the whole value with 0x4.
     */
    var dirtyFlags: Long = -1L

    val rootLayout: LinearLayout = os[0] as LinearLayout

    val pairText: AppCompatTextView = os[1] as AppCompatTextView

    val rateText: AppCompatTextView = os[2] as AppCompatTextView

    val rateTypeText: AppCompatTextView = os[3] as AppCompatTextView

    val rateValueText: AppCompatTextView = os[4] as AppCompatTextView

    val timeText: AppCompatTextView = os[5] as AppCompatTextView

    /**
     * Forwards clicks on rootLayout to onItemClick; the position passed back is not used there.
     */
    val clickListener: ClickAdapter = ClickAdapter(this, 1)

    override fun onItemClick(position: Int) {
        val viewmodel = handler
        if (viewmodel != null) {
            // The navigator must be a RateAlertListView or null, because any other type makes this
            // cast throw; with no handler bound a tap does nothing.
            val view = viewmodel.navigator as RateAlertListView?
            view?.showAlertDetails(alert)
        }
    }

    override fun executeBindings() {
        // Reading and resetting under the lock means a setter that runs while the views are being
        // updated leaves its bit for the next pass instead of having it wiped.
        var dirtyFlags: Long = synchronized(this) {
            val tempDirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
            tempDirtyFlags
        }


        val data = alert

        var pair: String? = null
        var time: String? = null
        var textString: String? = null
        var textColor = 0

        // Either a new alert (0x1) or a full invalidation (0x4) requires recomputing the texts; a
        // new list view model alone (0x2) changes nothing here.
        if ((dirtyFlags and 0x5L) != 0L) {
            var rateType: Int? = null
            if (data != null) {
                pair = data.pair
                time = data.time
                rateType = data.rateType
            }
            // safeUnbox turns a null rateType, including the case of a null alert, into 0, so
            // missing data gets the same text and colour as rateType 0.
            val isAbove = ViewDataBinding.safeUnbox(rateType) == 0
            if ((dirtyFlags and 0x5L) != 0L) {
                dirtyFlags = if (isAbove) dirtyFlags or 0x10L or 0x40L else dirtyFlags or 0x8L or 0x20L
            }
            textString = rateTypeText.getResources().getString(if (isAbove) 2131953580 else 2131953582)
            textColor = ViewDataBinding.getColorFromResource(rateTypeText, if (isAbove) 2131100623 else 2131100624)
        }

        // The listener depends on no variable, so it is attached only on a full invalidation.
        if ((dirtyFlags and 0x4L) != 0L) {
            rootLayout.setOnClickListener(clickListener)
        }
        if ((dirtyFlags and 0x5L) != 0L) {
            TextViewBindingAdapter.setText(pairText, pair)
            val pairText = pair
            // For a non-null pair, split always yields at least one part, so "BTC-INR" gives "BTC
            // Rate" and a pair without a dash uses the whole string.
            if (pairText?.split("-")?.size ?: 0 > 0) {
                rateText.text = pairText!!.split("-")[0].toString() + " Rate"
            }
            TextViewBindingAdapter.setText(rateTypeText, textString)
            rateTypeText.setTextColor(textColor)
            // A second part is needed for the unit: with "BTC-INR" and a rate of 1E+3,
            // toPlainString gives "1000 INR" instead of scientific notation.
            if (pair?.split("-")?.size ?: 0 > 1) {
                val priceToDisplay = BigDecimal(data?.rate).toPlainString()

                rateValueText.text = priceToDisplay + " " + pair!!.split("-")[1].toString()
            }
            run {
                val fmt = DateUtils.FORMAT_SORT
                var timeDisplay: String
                try {
                    // A missing time is parsed as an empty string, and any ParseException leaves
                    // timeText blank.
                    val parsedTime: Long = fmt.parse(time ?: "").time
                    var l: Long
                    try {
                        // rawOffset is the zone's standard offset and leaves out daylight saving
                        // time; it is added to the parsed millis before the difference is
                        // formatted.
                        l = (TimeZone.getDefault().rawOffset).toLong()
                    } catch (e: Exception) {
                        ErrorReporter.i(e, DateUtils.TAG, "getLocalMillis")
                        // Falls back to a UTC+5:30 offset
                        l = (5.5 * 60 * 60 * 1000).toLong()
                    }
                    timeDisplay = DateUtils.formatTimeDifference(parsedTime + l, true)
                } catch (e: ParseException) {
                    ErrorReporter.i(e, DateUtils.TAG, "displayTimeDifference")
                    timeDisplay = ""
                }
                this.timeText.setText(timeDisplay)
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        return synchronized(this) {
            this.dirtyFlags != 0L
        }
    }


    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4
        }
        requestRebind()
    }


    /**
     * No observable fields are tracked, so this always reports that a field change was not
     * handled.
     */
    override fun o(localFieldId: Int, fieldId: Int, value: Any?): Boolean {
        return false
    }


    /**
     * Maps binding variable ids to setters: 3 is the alert and 39 the list view model; any other
     * id returns false.
     */
    override fun u(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            3 -> setAlert(variable as AlertData?)
            39 -> setStatusListener(variable as RateAlertListViewModel?)
            else -> variableSet = false
        }
        return variableSet
    }


    override fun setAlert(alert: AlertData?) {
        this.alert = alert
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(3)
        requestRebind()
    }


    override fun setStatusListener(handler: RateAlertListViewModel?) {
        this.handler = handler
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(39)
        requestRebind()
    }

    /**
     * mapBindings collects six views, in the order in which the properties above read them from
     * os.
     */
    constructor(view: View, component: DataBindingComponent?) : this(view, component, ViewDataBinding.mapBindings(component, view, 6, null, null))

    init {
        rootLayout.setTag(null)
        pairText.setTag(null)
        rateText.setTag(null)
        rateTypeText.setTag(null)
        rateValueText.setTag(null)
        timeText.setTag(null)
        // Tags the root view with this binding under that key before invalidateAll schedules the
        // first binding pass.
        view.setTag(2131362219, this)
        invalidateAll()
    }
}
