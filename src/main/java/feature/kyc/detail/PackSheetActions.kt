/*
 * Holds one callback class serving three unrelated lambdas, selected by kind, each reading the
 * three untyped constructor arguments and the call argument through casts. Kind 0 is a
 * LazyListScope content builder, kind 1 takes an OrderType and the last kind takes a list index.
 */
package feature.kyc.detail

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import app.country.CountryFeatureData
import app.home.KycDetailCard
import app.kyc.ui.KycStatusSection
import jalterel.buysell.QtBuySellScreenState
import jalterel.listing.HideCurrencySheetCoroutine
import jalterel.listing.ListingUiState
import jalterel.listing.QtListingScreenState
import app.theme.LocalAppTheme
import app.text.toTextStyle
import androidx.compose.material3.Text
import kotlinx.coroutines.launch
import kyc.KycData
import ui2.OrderType

// kind 0: detail list content, 1: order type change, else: quote currency selection
class PackSheetActions(
    private val kind: Int,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
) : (Any?) -> Unit {
    /**
     * Each cast throws if the arguments don't match what the chosen branch expects, so callers
     * must pass them in exactly that order and type.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val data = firstArg as KycData
                val statusMessage = secondArg as String
                val featureConfig = thirdArg as CountryFeatureData
                // p1 is the LazyListScope that LazyColumn passes to its content.
                with(p1 as LazyListScope) {
                    item {
                        KycStatusSection(data.kycState, false, data.bankState)
                    }
                    item {
                        Text(
                            text = statusMessage,
                            modifier = Modifier.padding(top = 8.dp),
                            color = LocalAppTheme.current.colors.text.secondary,
                            style = toTextStyle(LocalAppTheme.current.typography.caption),
                        )
                    }
                    item {
                        KycDetailCard(data, featureConfig)
                    }
                }
            }

            1 -> {
                // The controller may be null; hiding the keyboard is then skipped.
                val keyboardController = firstArg as SoftwareKeyboardController?
                val screenState = secondArg as QtBuySellScreenState
                val onTypeChange = thirdArg as (OrderType) -> Unit
                val type = p1 as OrderType
                // Keyboard and sheets are closed before the new type is reported.
                keyboardController?.hide()
                screenState.hideAllSheet()
                onTypeChange(type)
            }

            else -> {
                val onCurrencyChange = firstArg as (Pair<String, String>) -> Unit
                val state = secondArg as ListingUiState
                val screenState = thirdArg as QtListingScreenState
                val index = p1 as Int
                // index must lie within quoteCurrencies or this throws; code and icon are reported
                // before the hide coroutine is launched on the screen state's scope.
                val item = state.quoteCurrencies[index]
                onCurrencyChange(Pair(item.code, item.icon))
                screenState.scope.launch(block = HideCurrencySheetCoroutine(screenState))
            }
        }
    }
}
