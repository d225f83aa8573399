/*
 * Builds a coin detail bottom sheet from Compose pieces. CoinDetailSheet wraps CoinDetailContent
 * in ZBottomSheet, and the content stacks the coin icon, a title made from the upper-cased coin
 * name, a subtitle, side-by-side Buy and Sell sections and two action buttons. Each section is a
 * CoinTypeSection that takes its heading and row icon from one boolean and draws one CoinInfoRow
 * per string resource ID in its list. Colours, shapes and text styles come from the style read
 * from StyleLocal.localStyle during composition. The click callbacks and onDismiss are passed
 * straight through, and no state is held here.
 */
package coin.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.banner.LabeledButton
import app.banner.PaddedButton
import app.banner.VerticalSpacer
import app.banner.ZBottomSheet
import app.theme2.StyleLocal
import app.typography.emphasized
import app.typography.strong
import app.ui.modal.CoinIconImage
import app.ui.section.TitledSection

/**
 * A horizontal row showing a coin type icon and description.
 */
@Composable
fun CoinInfoRow(
    iconRes: Int,
    descriptionRes: String,
    isFirst: Color,
    modifier: Modifier = Modifier,
) {
    // Reads the current theme style from the composition local, so the row follows whatever style
    // the surrounding tree provides.
    val s = StyleLocal.localStyle.current
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon tint is the Color passed in as isFirst, while the text below always uses the
        // secondary content colour.
        Icon(painter = painterResource(iconRes), contentDescription = "", modifier = modifier.size(16.dp), tint = isFirst)
        androidx.compose.material3.Text(text = descriptionRes, style = s.typography.caption, color = s.colors.secondary.content)
    }
}

/** String resource IDs for buy coin type descriptions. */
val buyTitleIds = listOf(
    2131951830,
    2131951817,
)

/** String resource IDs for sell coin type descriptions. */
val sellTitleIds = listOf(
    2131951926,
    2131951912,
)

/**
 * A section showing coin types available (Buy or Sell) with descriptions.
 */
@Composable
fun CoinTypeSection(
    isAdded: Boolean,
    buyTitle: List<Int>,
    modifier: Modifier = Modifier,
) {
    // This one isAdded flag chooses both the heading resource here and the row icon below. True
    // gives the Buy heading with CoinTypeIcons.buyItemIcon, and false gives the Sell heading with
    // sellItemIcon.
    val title = if (isAdded) {
        androidx.compose.ui.res.stringResource(2131953354)
    } else {
        androidx.compose.ui.res.stringResource(2131953355)
    }

    val s = StyleLocal.localStyle.current
    // The bordered, elevated card fills the width it is given. In CoinTypeColumn that width is a
    // weighted half of the row.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = s.shape.medium,
        color = s.colors.surface.elevated,
        border = BorderStroke(1.dp, s.colors.border.subtle),
    ) {
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            androidx.compose.material3.Text(
                text = title,
                style = s.typography.body.emphasized(),
                color = s.colors.primary.content,
            )

            // One row is drawn per ID, in list order, and an empty list leaves only the heading.
            // Each ID is resolved with stringResource during composition, so it must name a string
            // resource. For example, the two buyTitleIds give two rows under the Buy heading.
            buyTitle.forEach { descriptionRes ->
                val icon = if (isAdded) CoinTypeIcons.buyItemIcon else CoinTypeIcons.sellItemIcon
                CoinInfoRow(
                    iconRes = icon,
                    descriptionRes = androidx.compose.ui.res.stringResource(descriptionRes),
                    isFirst = Color.g,
                )
            }
        }
    }
}

/**
 * Row showing the Buy and Sell sections side by side.
 */
@Composable
fun CoinTypeColumn(
    modifier: Modifier = Modifier,
) {
    // Both sections get weight 1f, so after the 16.dp gap each takes half of the rest. For
    // example, a 360.dp row gives each card (360 − 16) / 2 = 172.dp.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        CoinTypeSection(
            isAdded = true,
            buyTitle = buyTitleIds,
            modifier = Modifier.weight(1f),
        )
        CoinTypeSection(
            isAdded = false,
            buyTitle = sellTitleIds,
            modifier = Modifier.weight(1f),
        )
    }
}

/**
 * Bottom sheet showing coin details with buy/sell info and actions.
 *
 * @param iconUrl      The coin's icon URL.
 * @param coinName     The coin name.
 * @param onReadMoreClick Callback for the "Read more" button click.
 * @param onTradeClick Callback for the "Trade" button click.
 * @param onDismiss    Callback when the sheet is dismissed.
 */
@Composable
fun CoinDetailSheet(
    isVisible: Boolean,
    iconUrl: String,
    coinName: String,
    onReadMoreClick: () -> Unit,
    onTradeClick: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // This function holds no visibility state and only forwards onDismiss, so hiding the sheet
    // afterwards depends on the caller changing isVisible.
    ZBottomSheet(
        isVisible,
        modifier = modifier,
        onDismiss = onDismiss,
    ) {
        CoinDetailContent(
            iconUrl = iconUrl,
            coinName = coinName,
            onReadMoreClick = onReadMoreClick,
            onTradeClick = onTradeClick,
        )
    }
}

/**
 * Content of the coin detail sheet.
 */
@Composable
fun CoinDetailContent(
    iconUrl: String,
    coinName: String,
    onReadMoreClick: () -> Unit,
    onTradeClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // isScrollable is false and the column has no scroll modifier, so nothing in this content
    // scrolls on its own.
    TitledSection(false, isScrollable = false) {
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            CoinIconImage(iconUrl, 80.dp, true)

            VerticalSpacer(20.dp)

            // The coin name is upper-cased before it is formatted into the title string, so "btc"
            // appears as "BTC".
            val uc = coinName.uppercase()
            val s = StyleLocal.localStyle.current
            androidx.compose.material3.Text(
                text = androidx.compose.ui.res.stringResource(2131953353, uc),
                style = s.typography.title.strong(),
                color = s.colors.primary.content,
            )

            VerticalSpacer(4.dp)

            androidx.compose.material3.Text(
                text = androidx.compose.ui.res.stringResource(2131953352),
                style = s.typography.body,
                color = s.colors.secondary.content,
            )

            VerticalSpacer(20.dp)

            // The Buy/Sell comparison spans the column's full width because CoinTypeColumn applies
            // fillMaxWidth to its default modifier.
            CoinTypeColumn()

            VerticalSpacer(20.dp)

            // The two buttons split the row equally through weight 1f with 8.dp between them. The
            // first calls onReadMoreClick and the second calls onTradeClick.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                PaddedButton(text = androidx.compose.ui.res.stringResource(2131953351),
                    onClick = onReadMoreClick, modifier = Modifier.weight(1f), padded = true,)
                LabeledButton(
                    text = androidx.compose.ui.res.stringResource(2131951937),
                    onClick = onTradeClick,
                    modifier = Modifier.weight(1f),
                    expand = true,
                )
            }
        }
    }
}
