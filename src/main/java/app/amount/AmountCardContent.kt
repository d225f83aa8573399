package app.amount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.banner.HorizontalSpacer
import app.banner.VerticalSpacer
import app.theme.LocalAppColors
import app.theme2.StyleLocal
import ui.shimmer.ShimmerState
import ui.shimmer.shimmer

/**
 * Shimmer placeholder for the amount card. showDetail adds one extra detail line. The same
 * ShimmerState instance is passed to every placeholder, so all parts pulse in step.
 */
fun AmountCardContent(
    content: ShimmerState,
    showDetail: Boolean,
): @Composable ColumnScope.() -> Unit = {
    val shimmerState = content
    // The value 16 sets the card padding and the spacer before the chip row, so changing
    // it affects both.
    Column(Modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // The value 12 sets both the top spacer and the spacer above the footer.
        VerticalSpacer(12.dp)
        // The title and footer placeholders both take the extended secondaryText color. The
        // other placeholders use the default.
        val secondaryText = LocalAppColors.current.secondaryText
        val typography = MaterialTheme.typography
        val shapes = MaterialTheme.shapes
        Text("", Modifier.fillMaxWidth(0.5f).shimmer(shapes.extraSmall, shimmerState), secondaryText, style = typography.labelSmall)
        VerticalSpacer(14.dp)
        // The intrinsic-height modifier applies to the inner column that groups the
        // icon/amount row with the divider below it.
        Column(Modifier.height(IntrinsicSize.Max), horizontalAlignment = Alignment.CenterHorizontally) {
            Row(Modifier.fillMaxWidth(), Arrangement.Center, Alignment.CenterVertically) {
                // Icon placeholder: the same shimmerState with a circle shape, unlike the text
                // placeholders, which use theme shapes.
                Box(Modifier.size(32.dp).shimmer(CircleShape, shimmerState))
                HorizontalSpacer(8.dp)
                // "0.00" is the only visible text on the card. It fades with shimmerState.alpha, which
                // is read on every composition.
                Text(
                    "0.00", Modifier.alpha(shimmerState.alpha.value),
                    style = typography.displayLarge.merge(TextStyle(brush = Brush.linearGradient(StyleLocal.current.gradient.primary)))
                )
            }
            // The divider is one unit high and full width, and sits inside the inner column just
            // below the amount row.
            HorizontalDivider(Modifier.fillMaxWidth().height(1.dp).shimmer(state = shimmerState))
        }
        VerticalSpacer(24.dp)
        // When showDetail is false, the 24 spacer is followed directly by the 16 spacer, with
        // no detail placeholder between them.
        if (showDetail) {
            // The detail placeholder spans 0.4 of the width, and the padding call passes 24
            // alongside 4.
            Text(
                "", Modifier.fillMaxWidth(0.4f).shimmer(shapes.extraSmall, shimmerState).padding(24.dp, 4.dp),
                style = typography.labelSmall
            )
        }
        VerticalSpacer(16.dp)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // Four equally weighted placeholder chips
            repeat(4) {
                Text("", Modifier.weight(1f).shimmer(shapes.extraSmall, shimmerState).padding(8.dp), style = typography.labelSmall)
            }
        }
        VerticalSpacer(12.dp)
        // The footer spans the full width but uses the theme's small shape, not the extra-small
        // shape used by the other placeholders.
        Text(
            "", Modifier.fillMaxWidth().shimmer(shapes.small, shimmerState).padding(8.dp), secondaryText,
            style = typography.bodyMedium
        )
    }
    Text("")
}
