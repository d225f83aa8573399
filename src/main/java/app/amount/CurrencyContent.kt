/*
 * Holds an amount, currency and modifier and renders them through labeledValue when invoked.
 */
package app.amount

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class CurrencyContent(private val amount: Double, private val currency: String, private val modifier: Modifier) {
    @Composable
    operator fun invoke() { labeledValue(amount, currency, modifier) }
}
