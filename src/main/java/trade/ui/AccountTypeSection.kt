package trade.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui2.OrderType

/**
 * The order type picker of the buy/sell screen: one chip per order type, the current one
 * selected; picking another passes it to onTypeChange. The info button calls onClick.
 */
@Composable
fun accountTypeSection(
    accountType: OrderType,
    onTypeChange: (OrderType) -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        listOf(OrderType.Market, OrderType.Limit).forEach { type ->
            FilterChip(
                selected = accountType == type,
                onClick = { if (accountType != type) onTypeChange(type) },
                label = { Text(type.value.replaceFirstChar { it.uppercase() }) },
            )
        }
        IconButton(onClick = onClick) {
            Icon(imageVector = Icons.Outlined.Info, contentDescription = null)
        }
    }
}
