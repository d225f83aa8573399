package app.coin.composition

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.StyleLocal.localStyle
import ui.shimmer.ShimmerState
import ui.shimmer.shimmer

/**
 * Loading form of the coin composition card: the same header, then count shimmering rows padded
 * like CompositionItem.
 */
@Composable
fun CoinCompositionSectionContent(count: Int, shimmer: ShimmerState) {
    Column {
        CoinListFooter(
            modifier = Modifier
                .background(color = localStyle.current.colors.background.secondary)
                .padding(horizontal = 8.dp, vertical = 10.dp)
        )
        repeat(count) {
            Box(
                Modifier
                    .padding(start = 16.dp, top = 8.dp, end = 24.dp, bottom = 8.dp)
                    .fillMaxWidth()
                    .height(22.dp)
                    .shimmer(localStyle.current.shape.small, shimmer)
            )
        }
    }
}
