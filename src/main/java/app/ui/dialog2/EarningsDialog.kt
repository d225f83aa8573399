/*
 * Shows the user's highest earnings yield in a themed dialog. Construction logs an analytics event
 * and, when session credentials exist, runs the earnings call on the io scheduler. The result
 * comes back on the main thread to an EarningsObserver, which writes amount and calls
 * updateAmountText. Because amountText exists only after onCreate, a result that arrives first is
 * kept in amount and shown when onCreate calls updateAmountText.
 */
package app.ui.dialog2

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import app.ui.clicklisteners.ActionClickListener
import app.ui.clicklisteners.ClickRouter
import apicalls.SingletonHolder
import apicalls.ChangePinSmsOrEarningsCall
import java.util.Objects
import ralrevik.application.R
import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.data.models.RalreVikEvent
import ralrevik.application.data.remote.apimanager.AnalyticsProvider
import ralrevik.application.utils.Utils

class EarningsDialog(context: Context?) : Dialog(context!!, R.style.DefaultAlertDialogTheme) {
    private var closeIcon: ImageView? = null
    private var headerText: TextView? = null
    private var amountText: TextView? = null
    /**
     * Holds the yield as text without a percent sign; the default shows as 0.0% until the call
     * succeeds.
     */
    var amount: String = "0.0"

    init {

        AnalyticsManager.sendEvent(RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.value, "earning-list-api-initiate"))
        // Without credentials no call is made and amount stays at its default.
        if (Utils.hasSessionCredentials() == true) {
            SingletonHolder.getInstance()
            val singleObservable = Single.fromCallable<Any>(ChangePinSmsOrEarningsCall(3)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            val observer = EarningsObserver(this)
            singleObservable.subscribe(observer)
            Objects.requireNonNull(observer, "disposable is null")
            CompositeDisposable().add(observer)
        }
    }


    /**
     * Example: amount "3.25" becomes "3.25%%", the string resource is filled with it, and the
     * extra format pass leaves "3.25%". Before onCreate, amountText is null and nothing is shown.
     */
    fun updateAmountText() {
        val percent = amount.plus("%%")
        val text = context.getString(R.string.earning_dialog_amount_text, percent)
        // formatting turns the doubled percent sign into a single one
        amountText?.text= String.format(text)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_earnings)
        window?.setBackgroundDrawable(ColorDrawable(0xffffff))
        setCanceledOnTouchOutside(false)
        closeIcon = findViewById<ImageView>(R.id.close_icon)
        headerText = findViewById<TextView>(R.id.header_title)
        amountText=findViewById<TextView>(R.id.amount_text)
        closeIcon?.setOnClickListener(ClickRouter(this, 10))
        headerText?.setOnClickListener(ActionClickListener(this, 6))
        updateAmountText()
    }


}
