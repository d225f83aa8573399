/*
 * Lays out the buy-long and sell-short buttons side by side inside a bottom container, forwarding
 * each click to the callback passed in.
 */
package app.report

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.LabeledButton
import app.banner.LabeledIconButton
import app.ui.animation.BottomComponentContainer

@Composable
fun TradeButtonsRow(
    onBuyLong: () -> Unit,
    onSellShort: () -> Unit,
    modifier: Modifier = Modifier
) {

    // The caller's modifier is kept and wrapContentHeight is added, so the container is only as
    // tall as its row.
    BottomComponentContainer(modifier = modifier.wrapContentHeight()
    ) {
        // The buttons are 8 dp apart and centered vertically.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both buttons take weight 1f, so they split the width left after spacing equally.
            LabeledButton(
                text = stringResource(R.string.txtBuyLong),
                onClick = onBuyLong,
                modifier = Modifier.weight(1f)
            )
            // The second button is drawn with isSell set and calls onSellShort.
            LabeledIconButton(
                text = stringResource(R.string.txtBuyShort),
                onClick = onSellShort,
                modifier = Modifier.weight(1f),
                isSell = true
            )
        }

    }
}
