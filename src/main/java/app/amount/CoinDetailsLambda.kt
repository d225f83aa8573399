/*
 * Bundles the ten arguments of renderCoinItem into an object whose invoke call renders that coin
 * item, so the composable call can be handed around and run later with the values captured at
 * construction.
 */
package app.amount

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class CoinDetailsLambda(
    private val coinUrl: String,
    private val coinName: String,
    private val amount: Double,
    private val coinCode: String,
    private val count: Int,
    private val currency: String,
    private val valueA: Double,
    private val valueB: Double,
    private val modifier: Modifier,
    private val enabled: Boolean,
) {

    @Composable
    operator fun invoke() =
        renderCoinItem(
            coinUrl,
            coinName,
            amount,
            coinCode,
            count,
            currency,
            valueA,
            valueB,
            modifier,
            enabled,
        )
}
