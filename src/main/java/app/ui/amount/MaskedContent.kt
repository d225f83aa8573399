package app.ui.amount

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Shows content, or a row of dots in maskColor in its place while masked (amounts hidden). */
@Composable
fun MaskedContent(
    masked: Boolean,
    modifier: Modifier = Modifier,
    maskColor: Color = Color.Unspecified,
    dotSize: Dp = 8.dp,
    contentAlignment: Alignment = Alignment.CenterStart,
    content: @Composable () -> Unit,
) {
    Box(modifier, contentAlignment = contentAlignment) {
        if (!masked) {
            content()
        } else {
            Row(horizontalArrangement = Arrangement.spacedBy(dotSize / 4)) {
                repeat(4) { Box(Modifier.size(dotSize).background(maskColor, CircleShape)) }
            }
        }
    }
}
