/*
 * Writes a chosen coin into ChartViewModel's state, together with a string map of its currency
 * name, icon and price precision.
 */
package app.kyc.ui2

import com.ralrevik.core.db.objects.ZInstantCoin
import kotlinx.coroutines.flow.update

class SelectedPairInfoCollector(
    private val coin: ZInstantCoin,
    private val viewModel: ChartViewModel
) {
    fun collect() {
        viewModel.state.update {
            it.copy(
                pairInfo = coin,
                cookies = mapOf(
                    Pair("currencyName", coin.currencyName),
                    Pair("icon", coin.coinIcon),
                    Pair("decimalPlacesToDisplay", coin.pricePrecision.toString())
                )
            )
        }
    }

}
