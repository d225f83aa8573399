/*
 * Stores seven display arguments as an object and, when invoked as a composable, passes them
 * unchanged and in the same order to showAmountSummary.
 */
package app.ui.amount

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class AmountContentLambda(
    private val title: String,
    private val amount: Double,
    private val highlighted: Boolean,
    private val currency: String,
    private val precision: Int,
    private val modifier: Modifier,
    private val label: String
) {
    @Composable
    operator fun invoke() {
        showAmountSummary(title, amount, highlighted, currency, precision, modifier, label)
    }
}
