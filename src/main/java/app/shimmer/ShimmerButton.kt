/*
 * Renders a shimmering button-shaped placeholder with no visible label. The TabSize tier picks
 * both the inner padding and the text style. A Row painted with the shimmer in the small Material
 * shape then holds an empty Text. Because the text is empty, the block's height comes from the
 * chosen style's line height plus the padding, and its width comes from the space the caller gives
 * it.
 */
package app.shimmer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.banner.TabSize
import app.theme2.StyleLocal
import ui.shimmer.ShimmerState
import ui.shimmer.shimmer as shimmerBackground

@Composable
fun Button(
    shimmerState: ShimmerState,
    buttonSize: TabSize,
    modifier: Modifier = Modifier,
) {
    // Both vals have no initializer and are assigned once in every branch of the when. If TabSize
    // gained a value with no branch here, they would not be definitely assigned and the code would
    // not compile.
    val padding: PaddingValues
    val textStyle: TextStyle

    when (buttonSize) {
        TabSize.Big -> {
            // Horizontal padding shrinks by tier (16, 12, then 8 dp), while vertical padding stays
            // 8 dp in every tier.
            padding = PaddingValues(16.dp, 8.dp, 16.dp, 8.dp)
            textStyle = StyleLocal.localStyle.current.typography.buttonLarge
        }

        TabSize.Medium -> {
            padding = PaddingValues(12.dp, 8.dp, 12.dp, 8.dp)
            textStyle = StyleLocal.localStyle.current.typography.buttonMedium
        }

        TabSize.Small -> {
            padding = PaddingValues(8.dp, 8.dp, 8.dp, 8.dp)
            textStyle = StyleLocal.localStyle.current.typography.buttonSmall
        }
    }

    // The shimmer is applied before both paddings, so it covers the padded area. The extra 2 dp
    // vertical padding adds to the tier padding, making 10 dp above and below the text.
    Row(
        modifier = modifier
            .shimmerBackground(
                shape = MaterialTheme.shapes.small,
                state = shimmerState
            )
            .padding(vertical = 2.dp)
            .padding(padding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // An empty Text still lays out one line at the style's line height, which sets the row's
        // height. weight(1f) stretches it across whatever width the row receives.
        Text(
            text = "",
            textAlign = TextAlign.Center,
            modifier = Modifier
                .weight(1f),
            style = textStyle,
        )
    }
}
