package app.amount

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/**
 * Header of renderCoinCard: the pack's name and an arrow that points up while the card is
 * expanded. A tap anywhere on the row calls [onCardExpand].
 */
@Composable
fun CoinCardHeader(modifier: Modifier, packName: String, onCardExpand: () -> Unit, isExpanded: Boolean) {
    Row(
        modifier = modifier.fillMaxWidth().clickable(onClick = onCardExpand).padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = packName, modifier = Modifier.weight(1f), color = AppTheme.colors.content.primary, style = AppTheme.typography.title)
        Icon(
            imageVector = Icons.Filled.KeyboardArrowDown,
            contentDescription = null,
            modifier = Modifier.rotate(if (isExpanded) 180f else 0f),
            tint = AppTheme.colors.icon.secondary
        )
    }
}
