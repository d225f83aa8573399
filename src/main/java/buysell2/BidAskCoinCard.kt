package buysell2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import ui.shimmer.ShimmerState

/**
 * The pair's card on the buy/sell screen: icon and symbol, then the bid and ask prices in the
 * quote currency. A price not yet received shows as "--"; isOSLoaded false hides the prices.
 */
@Composable
fun coinCard(
    imageRes: String,
    symbol: String,
    bidAmtValue: Double?,
    askAmtValue: Double?,
    currencyCode: String,
    decimalsPrecision: Int,
    modifier: Modifier = Modifier,
    isOSLoaded: Boolean = true,
    itemOnClick: ShimmerState? = null
) {
    fun format(value: Double?) = value?.let { "%.${decimalsPrecision}f $currencyCode".format(it) } ?: "--"
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
        AsyncImage(model = imageRes, contentDescription = symbol, modifier = Modifier.size(32.dp))
        Text(text = symbol, modifier = Modifier.weight(1f))
        if (isOSLoaded) {
            Column(horizontalAlignment = Alignment.End) {
                Text(text = format(bidAmtValue))
                Text(text = format(askAmtValue))
            }
        }
    }
}
