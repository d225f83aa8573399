/*
 * Draws loading placeholders for the statement screen. Each composable renders empty or fully
 * transparent content so that real layout sets the size, then paints a shimmer over it with a
 * caller-supplied ShimmerState. ShimmerCard puts one ShimmerSummary in a padded LazyColumn.
 * ShimmerRow takes its size from a hidden StatementTypeItem, and EmptyTextItem draws a single
 * title bar. Shapes, typography and colors all come from StyleLocal.localStyle.
 */
package statement

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import ui.shimmer.ShimmerState
import ui.shimmer.shimmer
import app.banner.spacerWidth
import app.theme2.StyleLocal
import app.ui.util.emphasized

/**
 * A 64dp shimmering circle beside two stacked text bars. IntrinsicSize.Max makes the row as tall
 * as the taller of the circle and the padded column, so neither child is clipped.
 */
@Composable
internal fun ShimmerSummary(
    shimmerState: ShimmerState,
    modifier: Modifier = Modifier
) {
    val style = StyleLocal.localStyle.current
    Row(
        modifier = modifier
            .height(IntrinsicSize.Max)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
    )
    {
        Box(
            modifier = Modifier
                .shimmer(
                    shape = CircleShape,
                    state = shimmerState
                )
                .size(64.dp)
        )
        Column(
            modifier = Modifier
                .padding(vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // An empty Text still measures one line of its style, so the bar's height tracks the
            // emphasized body font while fillMaxWidth(0.6f) sets its length from the width the
            // Column receives.
            Text(
                text = "",
                modifier = Modifier
                    .fillMaxWidth(0.6f)
                    .shimmer(
                        shape = style.shape.small,
                        state = shimmerState
                    ),
                style = style.typography.body.emphasized(),
                color = style.colors.primary.value
            )
            spacerWidth(size = 2f)
            // The subtitle bar is half the title's length and uses plain body style, so its height
            // can differ from the title bar above.
            Text(
                text = "",
                modifier = Modifier
                    .fillMaxWidth(0.3f)
                    .shimmer(
                        shape = style.shape.small,
                        state = shimmerState
                    ),
                style = style.typography.body,
                color = style.colors.secondary.value
            )
        }
    }
}

/**
 * Hosts a single summary placeholder. Because there is only one item, the 8dp spacedBy gap never
 * shows, and the 16dp padding applies on all four sides. The default listState is remembered here,
 * but callers can pass their own to keep scroll position.
 */
@Composable
fun ShimmerCard(
    shimmerState: ShimmerState,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState()
) {
    LazyColumn(
        modifier = modifier.fillMaxWidth(),
        state = listState,
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        item { ShimmerSummary(shimmerState = shimmerState) }
    }
}

/**
 * Draws the shimmer with the medium shape on the caller's modifier, so the highlighted area
 * matches the Box's bounds as set by the hidden item inside.
 */
@Composable
internal fun ShimmerRow(
    shimmerState: ShimmerState,
    modifier: Modifier = Modifier
) {
    val style = StyleLocal.localStyle.current
    Box(
        modifier = modifier.shimmer(
            shape = style.shape.medium,
            state = shimmerState
        ),
        contentAlignment = Alignment.TopStart
    ) {
        // Invisible item that only gives the shimmer box its size
        StatementTypeItem(
            title = "",
            iconUrl = "",
            checked = false,
            onCheckChange = { },
            modifier = Modifier.alpha(0f)
        )
    }
}

/**
 * One text-height shimmer bar spanning 40% of the width, in emphasized body style: the title line
 * of the loading list.
 */
@Composable
internal fun EmptyTextItem(shimmerState: ShimmerState) {
    val style = StyleLocal.localStyle.current
    Text(
        text = "",
        modifier = Modifier
            .fillMaxWidth(0.4f)
            .shimmer(shape = style.shape.small, state = shimmerState),
        style = style.typography.body.emphasized(),
        color = style.colors.primary.value
    )
}
