/*
 * Provides two order-labelling composables. DateTimeText sets a date and a time side by side with
 * 4dp spacing. SidedPairLabel stacks two full-width rows. The first holds the uppercased pair name
 * and caller-supplied trailing content. The second holds a coloured buy/sell banner followed by
 * DateTimeText. Colours and typography are read from StyleLocal.localStyle.current during
 * composition.
 */
package app.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner.StatusColor
import app.banner.TypedBanner
import app.theme2.StyleLocal
import ui2.OrderSide
import app.ui.animation.capitalizeFirst
import app.ui.util.emphasized

@Composable
fun DateTimeText(
    date: String,
    time: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Date and time share one text style and differ only in colour: primary for the date,
        // secondary for the time.
        Text(
            date,
            color = StyleLocal.localStyle.current.colors.primaryText.main,
            style = StyleLocal.localStyle.current.typography.dateText
        )
        Text(
            time,
            color = StyleLocal.localStyle.current.colors.secondaryText.main,
            style = StyleLocal.localStyle.current.typography.dateText
        )
    }
}

@Composable
fun SidedPairLabel(
    pair: String,
    side: OrderSide,
    date: String,
    time: String,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit = {}
) {
    // Every side other than Buy falls into the else branch. Any such value shows the Sell label
    // with red status.
    val (sideLabel, sideStatus) = when (side) {
        // The label is the enum's value with its first letter capitalised.
        OrderSide.Buy -> Pair(OrderSide.Buy.value.capitalizeFirst(), StatusColor.Green)
        else -> Pair(OrderSide.Sell.value.capitalizeFirst(), StatusColor.Red)
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                pair.uppercase(),
                color = StyleLocal.localStyle.current.colors.primaryText.main,
                style = StyleLocal.localStyle.current.typography.label.emphasized()
            )

            // Caller content sits directly after the pair text, with 8dp between its own children.
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                content()
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The banner and DateTimeText are placed one after the other with no explicit spacing.
            TypedBanner(sideLabel, status = sideStatus)

            DateTimeText(date, time)
        }
    }
}
