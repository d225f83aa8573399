package app.shimmer

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.util.withDefaultTextStyle as shimmerTextStyle
import app.theme.LocalAppTheme
import ui.shimmer.ShimmerState
import ui.shimmer.shimmer

// Card content with a single full-width shimmering text line
fun CardTextLambda(shimmerState: ShimmerState): @Composable ColumnScope.() -> Unit = {
    Text(
        text = "",
        modifier = Modifier
            .padding(12.dp)
            .fillMaxWidth()
            .shimmer(LocalAppTheme.current.shapes.small, shimmerState),
        style = shimmerTextStyle(LocalAppTheme.current.typography.body),
    )
}
