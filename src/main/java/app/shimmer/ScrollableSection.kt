package app.shimmer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.StyleLocal.localStyle
import ui.shimmer.rememberShimmerState
import ui.shimmer.shimmer

/**
 * Placeholder list shown while rows load: [loopCount] shimmering rows sharing one shimmer state.
 * [isDark] lays the rows on the secondary background instead of the primary one.
 */
@Composable
fun ScrollableSection(loopCount: Int, isDark: Boolean, modifier: Modifier = Modifier) {
    val state = rememberShimmerState()
    val colors = localStyle.current.colors.background
    LazyColumn(
        modifier = modifier.background(if (isDark) colors.secondary() else colors.primary()),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        items(loopCount) {
            androidx.compose.foundation.layout.Spacer(
                Modifier.padding(horizontal = 16.dp).fillMaxWidth().height(46.dp)
                    .shimmer(RoundedCornerShape(8.dp), state)
            )
        }
    }
}
