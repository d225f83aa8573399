package app.amount

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The amount-input rows under the names TitleCurrencyContent calls them by. */
object AmountInputs {
    /** The title / value / currency row (showFiatEquivalent) in (value, modifier, title, currency, onClick, enabled) order. */
    @Composable
    fun TitleCurrencyRow(value: Double, modifier: Modifier?, title: String, currency: String, onClick: () -> Unit, enabled: Boolean) =
        showFiatEquivalent(title, value, currency, onClick, modifier ?: Modifier, enabled)
}
