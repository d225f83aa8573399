package app.ui.amount

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner.ZCard
import app.theme2.ThemeAccessors

/**
 * The currency card beside a search field: the currency's icon (a plain round placeholder: the
 * icon address, symbol, is not loaded) and its code (flag, the pair's first part) in a row, a small
 * spinner in their place while loading; a tap calls onClick.
 */
@Composable
fun CurrencyCard(symbol: String, flag: String, isLoading: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    ZCard(onClick = onClick, modifier = modifier) {
        Row(
            Modifier.padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (isLoading) {
                CircularProgressIndicator(Modifier.padding(2.dp).size(16.dp))
            } else {
                Box(Modifier.size(20.dp).background(ThemeAccessors.getColors().stroke.primary, CircleShape))
                Text(flag, maxLines = 1)
            }
        }
    }
}
