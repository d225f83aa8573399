package app.amountinput

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.CheckboxRow
import app.banner.ColorBox
import app.banner.LabeledCheckbox
import app.theme2.StyleLocal
import java.util.Locale
import ui2.OrderSide
import ui2.OrderType

/**
 * Buy/Sell selector: two [LabeledCheckbox] items sharing the row width,
 * followed by a 1dp full-width line drawn with [ColorBox].
 *
 * @param selectedSide The currently selected order side.
 * @param onSideChange Callback when the user selects a side.
 */
@Composable
fun showSideSelector(
    selectedSide: OrderSide,
    onSideChange: (OrderSide) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
            val buyLabel = stringResource(R.string.label_buy).uppercase(Locale.ROOT)
            // Both items use weight(1f), so they split the row width equally after the 8dp gap.
            // The checked state is a type check on the selected side.
            LabeledCheckbox(buyLabel, selectedSide is OrderSide.Buy, { onSideChange(OrderSide.Buy) }, Modifier.weight(1f))

            val sellLabel = stringResource(R.string.label_sell).uppercase(Locale.ROOT)
            LabeledCheckbox(sellLabel, selectedSide is OrderSide.Sell, { onSideChange(OrderSide.Sell) }, Modifier.weight(1f))
        }

        // The divider colour comes from the current theme style, so it follows any style provided
        // higher in the tree.
        val highlightBackground = StyleLocal.localStyle.current.colors.border.subtle
        ColorBox(modifier = Modifier.height(1.dp).fillMaxWidth(), color = highlightBackground)
    }
}

/**
 * Market/Limit selector built from two [CheckboxRow] items, followed by a
 * 1dp full-width line drawn with [ColorBox].
 *
 * @param type The currently selected order type.
 * @param onTypeChange Callback when the user selects a type.
 */
@Composable
fun showTypeSelector(
    type: OrderType,
    onTypeChange: (OrderType) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // Unlike the side selector, the items have no weight and keep their own width. Padding is
        // only at start and top, so there is no bottom gap above the divider.
        Row(horizontalArrangement = Arrangement.spacedBy(20.dp), modifier = Modifier.padding(start = 16.dp, top = 12.dp)) {
            val marketLabel = stringResource(R.string.label_market).uppercase(Locale.ROOT)
            // The checked state is a type check on the current type. A click always reports
            // Market, even when Market is already selected.
            CheckboxRow(marketLabel, type is OrderType.Market, { onTypeChange(OrderType.Market) })

            val limitLabel = stringResource(R.string.label_limit).uppercase(Locale.ROOT)
            CheckboxRow(limitLabel, type is OrderType.Limit, { onTypeChange(OrderType.Limit) })
        }

        val highlightBackground = StyleLocal.localStyle.current.colors.border.subtle
        ColorBox(modifier = Modifier.height(1.dp).fillMaxWidth(), color = highlightBackground)
    }
}
