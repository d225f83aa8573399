/*
 * Captures the title, image URL, amount, rate, currency, quantity, click handler and modifier.
 * When invoked from a composable context, it hands them all to InfoBottomSheet in declaration
 * order.
 */
package app.ui.amount

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class PriceCardLambda(
    val title: String,
    val subTitle: String,
    val imageUrl: String,
    val amount: Double,
    val rate: Double,
    val currency: String,
    val quantity: Int,
    val onClick: () -> Unit,
    val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        InfoBottomSheet(
            title, subTitle, imageUrl, amount, rate, currency, quantity,
            onClick, modifier
        )
    }
}
