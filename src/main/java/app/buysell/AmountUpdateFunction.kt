/*
 * Adapts a Double callback into a fire-and-forget coroutine that passes the amount to the view
 * model's updateAmount on the IO dispatcher.
 */
package app.buysell

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AmountUpdateFunction(private val viewModel: BuySellViewModel) : Function1<Double, Unit> {
    override fun invoke(amount: Double) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.updateAmount(amount)
        }
    }
}
