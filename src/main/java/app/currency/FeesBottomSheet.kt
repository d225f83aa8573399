package app.currency

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner.ZBottomSheetNoBar
import java.math.BigDecimal

/** Sheet listing the pair's two fee rates (maker, then taker), given as fractions (0.001 shows as 0.1%). */
@Composable
fun FeesBottomSheet(bid: Double, ask: Double, shouldShow: Boolean, onDismiss: () -> Unit, modifier: Modifier = Modifier) {
    ZBottomSheetNoBar(shouldShow, modifier = modifier, content = {
        Column(Modifier.padding(16.dp)) {
            Text("Maker: ${BigDecimal.valueOf(bid).movePointRight(2).stripTrailingZeros().toPlainString()}%")
            Text("Taker: ${BigDecimal.valueOf(ask).movePointRight(2).stripTrailingZeros().toPlainString()}%")
        }
    }, onDismiss = onDismiss)
}
