/*
 * Reacts to LiveData-style changes in one of two ways chosen by kind: kind 0 hands the value to a
 * ValueForwarder, and any other kind builds a fresh TradePairAdapter from the list and the sheet's
 * viewModel and installs it.
 */
package app.dispatch3

import androidx.lifecycle.Observer
import app.observe.ValueForwarder
import app.ratealert.RateAlertListBottomSheet
import app.ratealert.TradePairAdapter
import ralrevik.application.ui.exchange.models.TradePair

class AdapterUpdateObserver(@JvmField val target: Any, @JvmField val kind: Int) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (kind) {
            0 -> (target as ValueForwarder).forward(value)
            else -> {
                val sheet = target as RateAlertListBottomSheet
                val list = value as List<TradePair>
                val adapter = TradePairAdapter(list, sheet.viewModel)

                // A new adapter replaces the old one on every change; if the sheet has no binding
                // at that moment, the update is dropped without error.
                sheet.binding?.recyclerView?.adapter = adapter
            }
        }
    }
}
