package app.banner

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A vertical gap of the given height. */
@Composable
fun VerticalSpacer(height: Dp) {
    Spacer(Modifier.height(height))
}

/** A vertical gap; the number is read as dp. */
@Composable
fun VerticalSpacer(height: Int) = VerticalSpacer(height.dp)

/** A horizontal gap of the given width. */
@Composable
fun HorizontalSpacer(width: Dp) {
    Spacer(Modifier.width(width))
}

/** A horizontal gap; the number is read as dp. */
@Composable
fun HorizontalSpacer(width: Int) = HorizontalSpacer(width.dp)
