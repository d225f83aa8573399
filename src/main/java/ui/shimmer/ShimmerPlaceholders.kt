package ui.shimmer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.banner.ZCard

// Loading placeholders of the packs lists (app.crypto.ui.LazyListBuilder), all in step with one shimmer state.

/** A shimmering block of the given height filling the width. */
@Composable
private fun ShimmerBlock(state: ShimmerState, height: Int, widthFraction: Float, modifier: Modifier = Modifier) =
    Box(modifier.fillMaxWidth(widthFraction).height(height.dp).shimmer(RoundedCornerShape(4.dp), state))

/** The value card's place at the top of the packs list. */
@Composable
fun ShimmerHeader(state: ShimmerState, modifier: Modifier = Modifier) =
    ZCard(modifier = modifier.fillMaxWidth()) { ShimmerBlock(state, 96, 1f, Modifier.padding(16.dp)) }

/** One pack card's place. */
@Composable
fun ShimmerItem(state: ShimmerState, modifier: Modifier = Modifier) =
    ZCard(modifier = modifier.fillMaxWidth()) {
        ShimmerBlock(state, 20, 0.5f, Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp))
        ShimmerBlock(state, 48, 1f, Modifier.padding(16.dp))
    }

/** A section title's place. */
@Composable
fun ShimmerTitle(state: ShimmerState, modifier: Modifier = Modifier) = ShimmerBlock(state, 20, 0.4f, modifier)

/** The guest banner's place. */
@Composable
fun ShimmerBanner(state: ShimmerState, modifier: Modifier = Modifier) = ShimmerBlock(state, 64, 1f, modifier)

/** One list row's place. */
@Composable
fun ShimmerRow(state: ShimmerState, modifier: Modifier = Modifier) = ShimmerBlock(state, 56, 1f, modifier)

/** [shimmer] as post-compiler callers call it (`jalterel/buysell/FavoriteIconButton`): the modifier, then shape and state. */
fun shimmerModifier(modifier: Modifier, shape: Shape, state: ShimmerState): Modifier = modifier.shimmer(shape, state)
