package components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Pack listing top bar: back, then the coach mark, amount-visibility and sorting actions, each
 * shown only when its flag holds. The sort icon is tinted while a sort is applied.
 */
@Composable
fun CryptoPackTopBar(
    showFilter: Boolean,
    showAmountToggle: Boolean,
    showAmount: Boolean,
    isSortingApplied: Boolean,
    showCoachMark: Boolean,
    onFilterClick: () -> Unit,
    onBackClick: () -> Unit,
    onCoachMarkClick: () -> Unit,
    onAmountVisibilityChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBackClick) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
        Spacer(Modifier.weight(1f))
        if (showCoachMark) {
            IconButton(onClick = onCoachMarkClick) { Icon(Icons.Filled.Info, contentDescription = null) }
        }
        if (showAmountToggle) {
            IconButton(onClick = { onAmountVisibilityChange(!showAmount) }) {
                Icon(if (showAmount) Icons.Filled.Star else Icons.Filled.Lock, contentDescription = null)
            }
        }
        if (showFilter) {
            IconButton(onClick = onFilterClick) {
                Icon(
                    Icons.Filled.Menu,
                    contentDescription = null,
                    tint = if (isSortingApplied) MaterialTheme.colorScheme.primary else LocalContentColor.current
                )
            }
        }
    }
}
