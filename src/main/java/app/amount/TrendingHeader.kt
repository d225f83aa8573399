/*
 * Builds a tappable header row and loading placeholders for it, whose shimmer effects share a
 * ShimmerState that the caller passes or that is remembered locally. TrendingHeader shows a label
 * with an optional trailing arrow. TrendingHeaderShimmer uses the same padding and an invisible
 * arrow, so swapping the placeholder for loaded content keeps the layout steady.
 */
package app.amount

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.banner.HorizontalSpacer
import app.theme.NoRippleTheme
import ui.shimmer.ShimmerState
import ui.shimmer.rememberShimmerState
import ui.shimmer.shimmer
import app.theme.LocalAppColors

@Composable
fun TrendingHeader(
  headerLabel: String,
  showArrow: Boolean,
  modifier: Modifier = Modifier,
  onClick: () -> Unit
) {
  // NoRippleTheme is provided around the row, so tapping the clickable row shows no ripple.
  CompositionLocalProvider(LocalRippleTheme provides NoRippleTheme) {
    Row(
      modifier = modifier
        .clickable(onClick = onClick)
        .padding(horizontal = 16.dp, vertical = 12.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      // Weight 1f gives the label all leftover width, which pushes the arrow to the row's end.
      Text(
        text = headerLabel,
        modifier = Modifier.weight(1f),
        style = MaterialTheme.typography.body1
      )
      if (showArrow) {
        Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null)
      }
    }
  }
}

@Composable
fun TrendingHeaderShimmer(shimmerState: ShimmerState, modifier: Modifier = Modifier) {
  Row(
    modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    // The empty text still measures one body1 line, so the shimmer bar is text-high and fills the
    // width.
    Text(
      text = "",
      modifier = Modifier
        .fillMaxWidth()
        .shimmer(MaterialTheme.shapes.small, shimmerState),
      color = LocalAppColors.current.secondaryText,
      style = MaterialTheme.typography.body1
    )
    // Invisible icon keeps the row's height equal to the loaded header
    Icon(
      Icons.Filled.KeyboardArrowRight,
      contentDescription = null,
      modifier = Modifier.alpha(0f)
    )
  }
}

/**
 * With count 0 the Box stays empty; negative counts also give an empty range.
 */
@Composable
fun StackedIconsShimmer(
  count: Int,
  modifier: Modifier = Modifier,
  size: Dp = 24.dp,
  shimmerState: ShimmerState = rememberShimmerState()
) {
  // Box stacks its rows on top of one another, so later circles are drawn over earlier ones.
  Box(modifier) {
    // Each placeholder is shifted further right so the circles overlap
    (0 until count).map { index ->
      Row(Modifier.height(size)) {
        // The offset grows by 20 per index; with count 3 the spacers get 0, 20 and 40.
        HorizontalSpacer(index * 20)
        Box(Modifier.size(size).shimmer(CircleShape, shimmerState))
      }
    }
  }
}
