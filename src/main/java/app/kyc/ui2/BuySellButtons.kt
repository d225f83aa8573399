/*
 * Lays out a buy button and a sell button side by side across the full width, each passing its
 * click to the caller's callback.
 */
package app.kyc.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.LabeledButton
import app.banner.LabeledIconButton
import com.ralrevik.jalterel.R

@Composable
fun BuySellButtons(
    onBuy: () -> Unit,
    onSell: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Bottom alignment lines the two buttons up along their lower edges if their heights differ.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Bottom
    ) {
        // Both buttons take weight 1f, so they split the row's width equally after the 8 dp gap,
        // and both are always enabled.
        LabeledButton(
            text = stringResource(R.string.buy),
            onClick = onBuy,
            modifier = Modifier.weight(1f),
            enabled = true
        )
        LabeledIconButton(
            text = stringResource(R.string.sell),
            onClick = onSell,
            modifier = Modifier.weight(1f),
            enabled = true
        )
    }

}
