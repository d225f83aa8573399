/*
 * Captures a profit summary's inputs so that invoking the object renders ProfitSummary with them
 * unchanged.
 */
package app.cyravio.listing

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui2.Outcome

private class ProfitStatusLambda(private val amountInvested: Double, private val currentAmount: Double, private val profitAmount: Double, private val profitPercent: Double, private val profitStatus: Outcome, private val currency: String, private val modifier: Modifier) {
    @Composable
    operator fun invoke() {
        // Arguments are passed in constructor order, including the currency string and the stored
        // modifier.
        ProfitSummary(amountInvested, currentAmount, profitAmount, profitPercent, profitStatus, currency, modifier)
    }
}
