/*
 * Renders one transaction as a card and, separately, a shimmer placeholder shaped like a button
 * surface. The transaction status is mapped once to a banner color and an accent tint. The tint
 * paints a thin stripe along the card's start edge, and the banner color goes to the status banner
 * at the bottom right. Between them, a left column shows the type, an optional info icon, and the
 * date and time, all from one timestamp. A right column shows the amount, wrapped in the
 * amount-visibility animation, followed by the currency and the status banner.
 */
package app.filter.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.amount.ShimmerScreenDispatcher
import app.ui.amount.LocalAmountVisibility
import app.banner.StatusColor
import app.banner.TypedBanner
import app.banner.ZCard
import app.banner.ButtonComposables.buttonSurface
import app.icon.AppIcons
import app.icon.Icon
import app.icon.TintedIconImage
import app.theme2.StyleLocal
import app.theme2.ThemeAccessors
import app.ui.util.bold
import app.ui.util.medium
import app.ui.amount.AnimatedAmount
import crypto.data.TxnStatus
import ui.shimmer.ShimmerState
import ui2.DateFormatter

/**
 * The `when` is used as a value with no else branch, so it only compiles while every TxnStatus is
 * covered; a new status forces a new color pair here.
 */
@Composable
fun TransactionCard(
    transactionType: String,
    amount: String,
    timestamp: Long,
    status: TxnStatus,
    info: String?,
    currency: String,
    onInfoClick: (String) -> Unit,
    modifier: Modifier = Modifier,

    ) {
    // Map status to banner color and accent tint
    val (statusColor, tint) = when (status) {
        TxnStatus.SUCCESS -> StatusColor.Green to StyleLocal.localStyle.current.colors.status.success
        TxnStatus.FAILED -> StatusColor.Gray to StyleLocal.localStyle.current.colors.status.failed
        TxnStatus.PENDING -> StatusColor.Yellow to StyleLocal.localStyle.current.colors.status.pending
        // INITIATED gets the same green banner and success tint as SUCCESS, so only the banner
        // text from status.value tells the two apart.
        TxnStatus.INITIATED -> StatusColor.Green to StyleLocal.localStyle.current.colors.status.success
        TxnStatus.REFUNDED -> StatusColor.Blue to StyleLocal.localStyle.current.colors.status.refunded
    }

    // The card is given an empty click handler, so the info icon is the only element here that
    // runs caller code when tapped.
    ZCard(
        onClick = {},
        modifier = modifier,
    ) {
        // IntrinsicSize.Min makes the Box as tall as its tallest child's minimum intrinsic height,
        // which is the content Row. Without it, the stripe's fillMaxHeight would follow the
        // parent's height constraint rather than the card content.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
        ) {
            // Accent stripe along the start edge
            Spacer(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(2.dp)
                    .background(tint)
                    .align(Alignment.CenterStart)
            )

            // The Row is declared after the stripe, so it draws on top of it. The 16dp horizontal
            // padding keeps text clear of the 2dp stripe.
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 12.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // Left side - Transaction type, info icon, date and time
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The left column has weight 1f, so a long type name is cut to one line
                        // with an ellipsis. It never pushes the amount column aside.
                        // Its own weight has the info icon measured first: the icon keeps its 16dp.
                        Text(
                            text = transactionType,
                            modifier = Modifier.weight(1f, fill = false),
                            color = ThemeAccessors.getColors().primary.text,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = ThemeAccessors.getTypography().body,
                        )
                        // When info is null, the icon is not composed at all, so onInfoClick is
                        // never called without a value. The null check also smart-casts info to
                        // String for the lambda below.
                        if (info != null) {
                            // The click lambda is remembered with onInfoClick and info as keys. It
                            // is rebuilt only when either of them changes, not on every
                            // recomposition.
                            TintedIconImage(
                                icon = Icon.Drawable(AppIcons.info),
                                colorFilter = ColorFilter.tint(StyleLocal.current.palette.icon),
                                modifier = Modifier
                                    .size(16.dp)
                                    .clickable(onClick = remember(onInfoClick, info) { { onInfoClick(info) } }),
                            )
                        }
                    }

                    // Date and time are two separate formatDate calls on the same millisecond
                    // timestamp with different patterns. The date uses the primary text color and
                    // the time uses the secondary one.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                    ) {
                        // Date
                        Text(
                            text = DateFormatter.formatDate(
                                timestampMillis = timestamp,
                                pattern = "dd MMM yy"
                            ),
                            color = ThemeAccessors.getColors().primary.text,
                            style = ThemeAccessors.getTypography().caption,
                        )

                        // Time
                        Text(
                            text = DateFormatter.formatDate(
                                timestampMillis = timestamp,
                                pattern = "HH:mm:ss"
                            ),
                            color = ThemeAccessors.getColors().secondary.text,
                            style = ThemeAccessors.getTypography().caption,
                        )
                    }
                }

                // Right side - Amount, currency and status
                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.End,
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                    ) {
                        // Only the amount text is passed to AnimatedAmount, so the visibility flag
                        // from LocalAmountVisibility applies to the number alone.
                        AnimatedAmount(
                            visible = LocalAmountVisibility.current.visible,
                            color = ThemeAccessors.getColors().primary.text,
                            contentAlignment = Alignment.CenterEnd,
                        ) {
                            Text(
                                text = amount,
                                color = StyleLocal.localStyle.current.colors.primary.text,
                                style = StyleLocal.localStyle.current.typography.body.bold(),
                            )
                        }
                        // The currency is outside the AnimatedAmount block and is always composed
                        // next to it.
                        Text(
                            text = currency,
                            color = ThemeAccessors.getColors().secondary.text,
                            style = ThemeAccessors.getTypography().body.medium(),
                        )
                    }

                    // Status banner
                    TypedBanner(
                        text = status.value,
                        status = statusColor,
                    )
                }
            }
        }
    }
}

/**
 * The caller's modifier is applied to the button surface. The inner Row always fills the surface's
 * width.
 */
@Composable
fun ShimmerPlaceholder(shimmerState: ShimmerState, modifier: Modifier = Modifier) {
    buttonSurface(
        modifier = modifier,
    ) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            // ShimmerScreenDispatcher returns something callable, and the trailing () invokes it
            // immediately. Its shimmer is drawn from the given ShimmerState with a plain Modifier.
            ShimmerScreenDispatcher(shimmerState = shimmerState, modifier = Modifier, kind = 8)()
        }
    }
}
