/*
 * Wraps a fixed set of position details in a composable function object that, when invoked, draws
 * a PositionSummaryCard from them.
 */
package app.trade.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.futures.enums.PositionDirection

class AddTpslSheetContentLambda(private val coinPair: String, private val currency: String, private val coin: String, private val amount: Double, private val price: Double, private val balance: Double, private val rate: Double, private val decimalPlaces: Int, private val positionType: PositionDirection, private val modifier : Modifier, private val changedFlags : Int, private val defaultFlags: Int) :
    @Composable () -> Unit {
    @Composable
    override fun invoke(
    ) {
        // Only the position fields and modifier are forwarded; changedFlags and defaultFlags are
        // held by the instance but not passed to the card.
        PositionSummaryCard(coinPair = coinPair, currency = currency, coin = coin, amount = amount, price = price, balance = balance, rate = rate, decimalPlaces = decimalPlaces, positionType = positionType, modifier = modifier)
    }

}
