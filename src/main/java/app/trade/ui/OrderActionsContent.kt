package app.trade.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.LabeledIconButton
import app.banner.StatusColor
import app.banner.TypedBanner

/**
 * Type badge of an order card. OpenOrderItemContent passes the filled percentage as color, so the
 * badge reads e.g. "Limit 25%".
 */
@Composable
internal fun OrderTypeBadge(text: String, color: Int) {
    TypedBanner(text = "$text $color%", status = StatusColor.Blue)
}

/**
 * Action row of an order card. isBuy carries showTpSl (a linked TP/SL order) and adds the TP/SL
 * button; showCancel carries the card's pending cancel, which disables the cancel button.
 */
@Composable
internal fun OrderActionsContent(
    onViewTpSl: () -> Unit,
    onCancelOrder: () -> Unit,
    showCancel: Boolean,
    isBuy: Boolean,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        if (isBuy) {
            LabeledIconButton(stringResource(R.string.label_add_tp_sl), onViewTpSl, Modifier.weight(1f), fullWidth = true)
        }
        LabeledIconButton(stringResource(R.string.cancel_order), onCancelOrder, Modifier.weight(1f), enabled = !showCancel, fullWidth = true)
    }
}
