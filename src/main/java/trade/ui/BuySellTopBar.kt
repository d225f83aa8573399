package trade.ui

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import buysell2.BuySellScreenState
import feature.future.FutureState

// Guesses, written from their one caller (BuySellScreen's top bar) only.

/** The buy/sell screen's title. */
@Composable
fun FutureTopBarTitle(futureAppState: FutureState) {
    Text(text = "Futures")
}

/** The selected pair (coinPair until its details load); a tap asks to change the pair. */
@Composable
fun CoinPairAction(screenState: BuySellScreenState, coinPair: String, onPairChange: () -> Unit) {
    Text(text = screenState.getSymbolPair() ?: coinPair, modifier = Modifier.clickable(onClick = onPairChange))
}
