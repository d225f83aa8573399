package app.ratealert

import androidx.lifecycle.Observer
import ralrevik.application.ui.exchange.models.TradePair

/** A newly selected pair on the add/edit rate alert screen fetches that pair's last traded price. */
class RateAlertPairObserver(private val viewModel: RateAlertViewModel?) : Observer<TradePair> {
    override fun onChanged(value: TradePair) {
        viewModel?.pairName?.set(value.tradePairName)
        viewModel?.refreshLtp()
    }
}
