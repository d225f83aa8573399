package status

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.icon.ColorPalette

/** A 24dp credit (positive) or debit icon for a transaction row. */
@Composable
fun StatusIcon(isPositive: Boolean, modifier: Modifier = Modifier) {
    Image(painterResource(if (isPositive) ColorPalette.buyIcon else ColorPalette.sellIcon), contentDescription = null, modifier = modifier.size(24.dp))
}
