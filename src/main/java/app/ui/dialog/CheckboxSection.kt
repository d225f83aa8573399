package app.ui.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.Checkbox
import app.callbacks.LambdaDispatcher
import app.theme2.StyleLocal
import ui.shimmer.ShimmerState
import ui.shimmer.shimmer

@Composable
fun LabeledCheckbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    val style = StyleLocal.current
    // The toggle is rebuilt when checked or onCheckedChange changes; otherwise the stored toggle is
    // reused.
    val toggle = remember(checked, onCheckedChange) { CheckToggleAction(0, onCheckedChange, checked) }
    // A click anywhere on the surface runs the toggle. The inner Checkbox also gets
    // onCheckedChange directly.
    Surface(modifier.clickable(onClick = toggle as () -> Unit), style.shape.medium, style.colors.background.secondary()) {
        // The same 12f is used as the gap between checkbox and label and as the row's
        // own padding.
        Row(
            Modifier.padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            Checkbox(checked, onCheckedChange, Modifier.padding(0.dp, 4.dp, 0.dp, 0.dp))
            Text(stringResource(2131952753), color = style.colors.text.primary(), style = style.typography.body)
        }
    }
}

@Composable
fun ShimmerLoadingContent(shimmerState: ShimmerState, modifier: Modifier = Modifier) {
    // The shimmer is clipped to the style's medium shape, the same corner shape
    // LabeledCheckbox uses.
    Box(modifier.shimmer(StyleLocal.current.shape.medium, shimmerState)) {
        // A fixed, unchecked, invisible checkbox is used as the placeholder shape.
        LabeledCheckbox(checked = false, onCheckedChange = LambdaDispatcher(14) as (Boolean) -> Unit, modifier = Modifier.alpha(0.0f))
    }
}
