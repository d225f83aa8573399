package app.ui.loading

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Box
import app.banner.ZCard
import app.theme2.StyleLocal
import ui.shimmer.ShimmerState
import ui.shimmer.shimmer

/** A card-sized loading placeholder: one shimmering block inside a card. */
@Composable
fun LoadingCard(shimmer: ShimmerState, modifier: Modifier = Modifier) {
    ZCard(modifier = modifier.fillMaxWidth()) {
        Box(
            Modifier.padding(16.dp).fillMaxWidth().height(72.dp)
                .shimmer(shape = StyleLocal.localStyle.current.shapes.small, state = shimmer)
        )
    }
}
