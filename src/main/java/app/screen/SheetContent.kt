/*
 * Builds a confirmation bottom sheet that shows a header image, a title, a description, a row of
 * detail cards and one confirm button. AmountBottomSheet hosts AmountSheetContent inside
 * ZBottomSheet and supplies a click handler that hides the sheet. AmountSheetContent turns its
 * optional label, amount and rate into a list of icon, label-resource and text triples, and
 * renders one IconTitleRow card per entry. The number of entries decides whether the cards show
 * their icons. All colours, shapes and typography come from the current StyleLocal style.
 */
package app.screen

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.banner.TabSize
import app.banner.ZBottomSheet
import app.banner.PrimaryButtonRes
import app.core.orZeroLong
import app.theme2.StyleLocal
import app.ui.util.withTitleTextStyle
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui2.formatNumberDefaults

/**
 * Card with an optional icon tile and two single-line texts: the title is drawn in secondary
 * colour above the subtitle. Each text ellipsizes instead of wrapping.
 */
@Composable
fun IconTitleRow(
    iconRes: Int?,
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    showIcon: Boolean = false,
) {
    val style = StyleLocal.localStyle.current
    Surface(
        modifier = modifier,
        shape = style.shape.medium,
        color = style.colors.surface.normal(),
        border = BorderStroke(1.dp, style.colors.surface.border()),
    ) {
        // IntrinsicSize.Max makes the row only as tall as its tallest child, so the icon tile and
        // the text column are centred against each other.
        Row(
            modifier = Modifier.padding(12.dp).fillMaxWidth().height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon tile appears only when iconRes is non-null and showIcon is true. Otherwise
            // the text column takes the full width.
            iconRes?.takeIf { showIcon }?.let {
                Box(modifier = Modifier.clip(shape = style.shape.medium)
                    .background(color = style.colors.surface.raised()).padding(12.dp)) {
                    Icon(
                        painter = painterResource(iconRes),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp).align(Alignment.Center),
                        tint = style.colors.accent.strong()
                    )
                }
            }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(
                    text = title,
                    color = style.colors.secondaryText.normal(),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    style = style.typography.label,
                )

                Text(
                    text = subtitle,
                    color = style.colors.primaryText.normal(),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    style = withTitleTextStyle(textStyle = style.typography.body)
                )
            }
        }
    }
}

/**
 * Up to three detail cards are built. The row shows them in the order label, amount, rate, and any
 * value that fails its check is skipped.
 */
@Composable
fun AmountSheetContent(
    title: String,
    description: String,
    label: String?,
    currency: String,
    amount: Long?,
    rate: Double?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.confirm_animation))
    val data = buildList {
        // A null or empty label adds no card.
        if (label != null && label.isNotEmpty()) add(
            Triple(
                R.drawable.ico_avator_open,
                R.string.trade_token_transaction_details,
                label.orEmpty()
            )
        )
        // An amount adds a card only when orZeroLong() gives a value above zero. Its text is the
        // plain decimal form of the Long.
        if (amount.orZeroLong() > 0) add(
            Triple(
                R.drawable.ico_binance_send,
                R.string.common_quantity,
                "${amount}"
            )
        )
        // Zero counts as a valid rate, so 0.0 still shows a card. A negative or null rate is
        // skipped. The text is the rate formatted with formatNumberDefaults(2), then a space and
        // the currency string.
        if ((rate != null) && (rate >= 0)) add(
            Triple(
                R.drawable.ico_binance_safe,
                R.string.common_slipper,
                "${rate.formatNumberDefaults(2)} ${currency}"
            )
        )
    }
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(R.drawable.img_confirm_header),
            contentDescription = null,
            modifier = Modifier.size(100.dp)
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val style = StyleLocal.localStyle.current
            Text(
                text = title,
                color = style.colors.primaryText.normal(),
                style = withTitleTextStyle(textStyle = style.typography.headline),
            )

            Text(
                text = description,
                modifier = Modifier.fillMaxWidth(),
                color = style.colors.secondaryText.normal(),
                textAlign = TextAlign.Center,
                style = style.typography.body
            )
        }
        // Each card gets weight(1f, true), so the cards split the width equally. With two cards,
        // each takes half of the width left after the 12dp gap. If the list is empty, the row
        // renders nothing and the button follows the texts.
        Row(
            modifier = Modifier.height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            for ((icon, labelRes, value) in data) {
                IconTitleRow(
                    iconRes = icon,
                    title = stringResource(labelRes),
                    subtitle = value,
                    modifier = Modifier.weight(1f, true),
                    // Icons are only shown when fewer than three details are listed
                    showIcon = data.size < 3
                )
            }
        }
        // The button is always enabled. Its only action is the onClick passed in by the caller.
        PrimaryButtonRes(
            titleRes = R.string.active_order_confirm,
            size = TabSize.Big,
            enabled = true,
            onClick = onClick
        )
    }
}

/**
 * Wraps AmountSheetContent in ZBottomSheet. Confirming hides the sheet and starts no other action.
 * The default scope comes from rememberCoroutineScope, so it follows this composition.
 */
@Composable
fun AmountBottomSheet(
    title: String,
    description: String,
    label: String?,
    currency: String,
    amount: Long?,
    rate: Double?,
    sheetState: SheetState,
    modifier: Modifier = Modifier,
    scope: CoroutineScope = rememberCoroutineScope(),
) {
    ZBottomSheet(
        sheetState = sheetState,
        modifier = modifier,
        content = {
            AmountSheetContent(
                title = title,
                description = description,
                label = label,
                currency = currency,
                amount = amount,
                rate = rate,
                onClick = remember(scope, sheetState) {
                    { scope.launch { sheetState.hide() } }
                },
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 20.dp)
            )
        }
    )
}
