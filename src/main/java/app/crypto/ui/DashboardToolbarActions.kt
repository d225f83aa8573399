package app.crypto.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import app.banner.ToggleVisibility

// The pack dashboard toolbar's action buttons (showDashboardToolbar).

/** Opens the coach marks again. */
@Composable
fun showCoachMarkButton(onClick: () -> Unit) {
    IconButton(onClick = onClick) { Icon(Icons.Filled.Info, contentDescription = null) }
}

/** The sorting button; its arrow shows the current order (down while decreasing). */
@Composable
fun IconButtonContent(isDecreasingOrder: Boolean, onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(if (isDecreasingOrder) Icons.Filled.KeyboardArrowDown else Icons.Filled.KeyboardArrowUp, contentDescription = null)
    }
}

/** The amount visibility toggle; a tap reports the new visibility (the current hidden flag, flipped to shown or back). */
@Composable
fun AnimatedToggleContent(isAmountHidden: Boolean, onAmountVisibilityChange: (Boolean) -> Unit) =
    ToggleVisibility(visible = !isAmountHidden, onVisibilityChange = onAmountVisibilityChange)
