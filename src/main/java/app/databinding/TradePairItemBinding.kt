/*
 * Binds one trade pair row: its name, a colour that depends on whether the pair is selected, and a
 * tap that makes this pair the selected one in the shared RateAlertViewModel. The setters set bit
 * 1 for the pair and bit 2 for the view model, and invalidateAll sets bit 4 for a full
 * invalidation. executeBindings redraws the text on bit 1 or 4, and attaches the click listener
 * only on bit 4. A tap logs an analytics event with the old and new pair names, updates the
 * selection flags across the whole list, then asks the view model to refresh.
 */
package app.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.ratealert.RateAlertViewModel
import util.MapBuilder
import clicklistener.ClickAdapter
import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.data.models.RalreVikEvent
import ralrevik.application.data.remote.apimanager.AnalyticsProvider
import ralrevik.application.ui.exchange.models.TradePair

class TradePairItemBinding private constructor(view: View, dataBindingComponent: DataBindingComponent?, os: Array<Any?>) : TradePairBinding(view, dataBindingComponent), ClickAdapter.PositionCallback {

    var dirtyFlags: Long = -1L

    val rootLayout: LinearLayout = os[0] as LinearLayout
    val rateText: AppCompatTextView = os[1] as AppCompatTextView

    val clickListener: ClickAdapter = ClickAdapter(this, 1)

    override fun executeBindings() {

        var dirtyFlags: Long = synchronized(this) {
            val tempDirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
            tempDirtyFlags
        }

        val tradePair = mTradePair

        var BoolnotBooltradePairisSelected = false
        var textTradePairgetTradePairName: String? = null

        val textRateTextandroidGetColorRateTextgetContextBooltradePairisSelected2131100619: Int
        // A new view model alone (bit 2) changes neither the text nor the colour.
        if ((dirtyFlags and 5L) != 0L) {
            if (tradePair != null) {
                textTradePairgetTradePairName = tradePair.getTradePairName()
                // With no pair bound, the row shows a null name in the unselected colour.
                BoolnotBooltradePairisSelected = tradePair.isSelected()
            }
            if ((dirtyFlags and 5L) != 0L) {
                dirtyFlags = dirtyFlags or if (BoolnotBooltradePairisSelected) 0x10L else 0x8L
            }

            textRateTextandroidGetColorRateTextgetContextBooltradePairisSelected2131100619 = ViewDataBinding.getColorFromResource(rateText, if (BoolnotBooltradePairisSelected) 2131100635 else 2131100619)
        } else {
            // This value is never applied, because text and colour are set only when bit 1 or 4 is
            // present.
            textRateTextandroidGetColorRateTextgetContextBooltradePairisSelected2131100619 = 0
        }

        if ((dirtyFlags and 4L) != 0L) {
            rootLayout.setOnClickListener(clickListener)
        }
        if ((dirtyFlags and 5L) != 0L) {
            TextViewBindingAdapter.setText(rateText, textTradePairgetTradePairName)
            this.rateText.setTextColor(textRateTextandroidGetColorRateTextgetContextBooltradePairisSelected2131100619)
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
     * No observable fields are tracked, so changes made to a pair's selection elsewhere are not
     * reported through here.
     */
    override fun o(localFieldId: Int, fieldId: Int, value: Any?): Boolean {
        return false
    }

    override fun u(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            // 26 is the trade pair and 39 the view model; other ids return false.
            26 -> setTradePair(variable as TradePair?)
            39 -> setTicker(variable as RateAlertViewModel?)
            else -> variableSet = false
        }
        return variableSet
    }

    override fun setTradePair(selectedTradePair: TradePair?) {
        mTradePair = selectedTradePair
        synchronized(this) {
            dirtyFlags = this.dirtyFlags or 1
        }
        notifyPropertyChanged(26)
        requestRebind()
    }

    override fun setTicker(ticker: RateAlertViewModel?) {
        mTicker = ticker
        synchronized(this) {
            dirtyFlags = this.dirtyFlags or 2
        }
        notifyPropertyChanged(39)
        requestRebind()
    }

    constructor(view: View, component: DataBindingComponent?) : this(view, component, ViewDataBinding.mapBindings(component, view, 2, null, null))

    init {
        this.rootLayout.setTag(null)
        rateText.setTag(null)
        view.setTag(2131362219, this)
        invalidateAll()
    }

    override fun onItemClick(position: Int) {
        val tradePair = mTradePair
        val ticker = mTicker
        if (ticker != null) {
            val selectedTradePair = ticker.selectedTradePair
            val select = selectedTradePair?.value?.getTradePairName()
            // old-pair comes from the view model's current selection and new-pair from this row;
            // either is null when missing.
            val map = MapBuilder.of("old-pair", select, "new-pair", tradePair?.getTradePairName())
            AnalyticsManager.sendEvent(RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.getValue(), "rate-alert-add-pair-change", map))

            val tradePairs = ticker.tradePairs
            if (tradePairs != null) {
                val list = tradePairs.value
                if (list != null) {
                    // Marks the tapped pair as the selected one and clears the others
                    for (pair in list) {
                        // Pairs are matched by id: with ids 1, 2 and 3 and 2 tapped, 2 is selected
                        // and becomes selectedTradePair, while 1 and 3 are cleared. With duplicate
                        // ids, every match is selected and the last one stays in
                        // selectedTradePair.
                        if (pair?.getTradePairId() == tradePair?.getTradePairId()) {
                            selectedTradePair?.setValue(pair)
                            pair?.setSelected(true)
                            continue
                        }
                        pair?.setSelected(false)
                    }
                }
            }
            // Runs even when the list is missing; with no view model bound, the whole tap does
            // nothing.
            ticker.refreshLtp()
        }

    }
}
