/*
 * When the currency list loads successfully, sets uiState's fiat precision from the currency
 * matching the given code; loading and failure states are ignored.
 */
package jalterel.buysell

import app.core.Outcome
import app.core.orZeroInt
import com.ralrevik.core.db.objects.ZQuoteCurrency
import kotlinx.coroutines.flow.update

internal class UpdateFiatPrecisionLambda(
    private val viewModel: QtBuySellViewModel,
    private val currencyCode: String,
) {
    suspend operator fun invoke(state: Outcome<String, List<ZQuoteCurrency>>) {
        if (state is Outcome.Success) {
            viewModel.uiState.update {
                // Codes match regardless of case, so "USD" matches "usd". With no match or a null
                // list, precision becomes zero.
                it.copy(fiatPrecision = state.data?.firstOrNull { quoteCurrency ->
                    quoteCurrency.code.lowercase() == currencyCode.lowercase()
                }?.currencyPrecision.orZeroInt())
            }
        }
    }
}
