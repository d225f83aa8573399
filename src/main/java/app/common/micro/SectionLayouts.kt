/*
 * Builds loading placeholders in which blank text rows shimmer, optionally wrapped in a button
 * surface. The shimmer state is passed down, so one animation state can drive them.
 */
package app.common.micro

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner.ButtonComposables
import ui.shimmer.ShimmerState
import ui.shimmer.rememberShimmerState
import ui.shimmer.shimmer

// Two empty text lines that serve as a shimmering placeholder while content loads.
@Composable
internal fun renderHeader(modifier: Modifier = Modifier, shimmerState: ShimmerState = rememberShimmerState()) = Column(
    modifier = modifier.shimmer(MaterialTheme.shapes.extraSmall, shimmerState),
    verticalArrangement = Arrangement.spacedBy(4.dp),
    horizontalAlignment = Alignment.Start
) {
    // An empty Text still takes one line of its style's height, so labelSmall and bodyMedium set
    // the sizes of the two placeholder rows.
    Text("", style = MaterialTheme.typography.labelSmall, modifier = Modifier)
    Text("", style = MaterialTheme.typography.bodyMedium, modifier = Modifier)
}

/**
 * The modifier goes on the surface, not the header, and the caller's shimmerState is forwarded;
 * when omitted, each container remembers its own.
 */
@Composable
internal fun renderContainer(modifier: Modifier = Modifier, shimmerState: ShimmerState = rememberShimmerState()) = ButtonComposables.buttonSurface(
    modifier = modifier,
    content = { renderHeader(shimmerState = shimmerState) }
)
