/*
 * Holds the arguments for AmountDisplay and, when invoked inside a composable context, passes all
 * five on unchanged and in order.
 */
package app.ui.amount

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class AmountCardLambda(
    val startAmount: Double,
    val endAmount: Double,
    val currency: String,
    val count: Int,
    val modifier: Modifier
) {

    @Composable
    operator fun invoke() {
        AmountDisplay(
            startAmount, endAmount, currency, count, modifier,
        )
    }
}
