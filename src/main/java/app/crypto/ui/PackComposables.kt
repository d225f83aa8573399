/*
 * Builds the card that shows one crypto pack in a list. showPackCard lays out a CryptoPackUiData
 * inside a clickable ZCard: a title row with a P&L tag, a shortened description, an info row, a
 * divider, and a footer with status badges and coin icons. It passes the formatted minimum amount,
 * the investor count and the currency to showInfoRow, and the whole data object to
 * showStatusBadges. No state is kept here; every value is read from the parameters and AppTheme on
 * each recomposition.
 */
package app.crypto.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.avatars.UserAvatarStack
import app.banner.ZDivider
import app.banner.StatusColor
import app.banner.PnlTag
import app.banner.TypedBanner
import app.banner.TagStyle
import app.banner.VerticalSpacer
import app.banner.ZCard
import app.synenia.CryptoPackUiData
import app.util.formatAmount
import app.banner.PnlStatus
import app.theme.AppTheme
import app.icon.ColorPalette
import app.ui.util.bold
import app.ui.util.semiBold

/** Renders an info row with icon, label and values; the second value is shown animated when it is not blank. */
@Composable
fun showInfoRow(
    text: String,
    bold: String,
    label: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(2131231389),
            contentDescription = null,
            modifier = Modifier.size(12.dp),
            tint = AppTheme.colors.icon.muted
        )
        // A colon is appended to the localized caption, and the value follows in a separate Text.
        Text(
            text = stringResource(2131951879) + ":",
            color = AppTheme.colors.textSecondary.normal,
            style = AppTheme.typography.caption
        )
        // text and label are shown side by side, so the caller's value reads before its unit, as
        // with the amount and currency from showPackCard.
        Text(
            text = text,
            color = AppTheme.colors.textPrimary.normal,
            style = AppTheme.typography.caption.semiBold()
        )
        Text(
            text = label,
            color = AppTheme.colors.textSecondary.normal,
            style = AppTheme.typography.caption.semiBold()
        )
        // The separator icon is outside the AnimatedVisibility, so it appears and disappears at
        // once while the group after it animates.
        if (!bold.isBlank()) {
            Icon(
                painter = painterResource(ColorPalette.subTextIcon),
                contentDescription = null,
                modifier = Modifier.size(10.dp),
                tint = AppTheme.colors.icon.muted
            )
        }

        // A blank second value such as "" or "  " hides the group; any visible character, such as
        // "12", shows it.
        AnimatedVisibility(visible = !bold.isBlank()) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(2131231507),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    tint = AppTheme.colors.icon.muted
                )
                Text(
                    text = stringResource(2131952737) + ":",
                    color = AppTheme.colors.textSecondary.normal,
                    style = AppTheme.typography.caption
                )
                Text(
                    text = bold,
                    color = AppTheme.colors.textPrimary.normal,
                    style = AppTheme.typography.caption.semiBold()
                )
            }
        }
    }
}

/** Renders a clickable pack card with title, P&L tag, description, info row, status badges and participants. */
@Composable
fun showPackCard(
    data: CryptoPackUiData,
    onClick: () -> Unit,
    currency: String,
    isFinished: Boolean,
    modifier: Modifier = Modifier
) {
    // ZCard takes onClick, so the whole card responds to a tap.
    ZCard(onClick, modifier) {
        // This column has no end padding, so the title row reaches the card edge; the body column
        // below adds its own 16dp end padding.
        Column(modifier = Modifier.padding(start = 16.dp, top = 12.dp, bottom = 12.dp)) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weight makes the title take whatever width the P&L tag leaves, and long
                // names are cut to one line with an ellipsis.
                Text(
                    text = data.name,
                    modifier = Modifier.weight(1f, true),
                    color = AppTheme.colors.textPrimary.normal,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.title.bold()
                )
                val pnl = data.percentage
                // 0.0 and -0.0 give Neutral, -1.5 gives Loss, and 2.3 gives Profit.
                val status = if (pnl == 0.0) PnlStatus.Neutral else if (pnl < 0.0) PnlStatus.Loss else PnlStatus.Profit
                PnlTag(
                    status,
                    TagStyle.Default,
                    value = pnl,
                    showIcon = true,
                    subText = data.packAge
                )
            }

            Column(modifier = Modifier.padding(end = 16.dp)) {
                VerticalSpacer(2.dp)

                // Long descriptions are cut to 40 characters
                val description = data.description
                // A 40-character description is shown unchanged, while a 45-character one becomes
                // its first 40 characters plus "...", 43 in all.
                Text(
                    text = if (description.length <= 40) description else description.take(40) + "...",
                    color = AppTheme.colors.textSecondary.normal,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.caption
                )

                VerticalSpacer(12.dp)

                // Argument order matches showInfoRow(text, bold, label), so the investor count is
                // the optional group and is hidden whenever it is blank.
                showInfoRow(formatAmount(data.minimumAmount, 0, null, 7), data.noOfInvestors, currency)

                VerticalSpacer(12.dp)

                ZDivider(Modifier.height(1.dp).fillMaxWidth())

                VerticalSpacer(12.dp)

                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The weight lets the badges fill the remaining width, which keeps the avatar
                    // stack at the end of the row.
                    showStatusBadges(data, Modifier.weight(1f, true))
                    UserAvatarStack(data.coinsIconUrls, size = 20.dp, isFinished = isFinished)
                }
            }
        }
    }
}

/** Renders the status chip followed by the two animated indicators of a pack. */
@Composable
fun showStatusBadges(
    data: CryptoPackUiData,
    modifier: Modifier = Modifier
) {
    Row(modifier = modifier) {
        // The reward chip is always shown and always gray; the indicators after it depend on the
        // flags.
        TypedBanner(data.reward, StatusColor.Gray)
        // Each indicator is toggled on its own flag and keeps a 4dp gap before it.
        AnimatedVisibility(
            visible = data.isTrending,
            modifier = Modifier.padding(start = 4.dp)
        ) {
            PrimaryIndicator()
        }
        AnimatedVisibility(
            visible = data.isNew,
            modifier = Modifier.padding(start = 4.dp)
        ) {
            SecondaryIndicator()
        }
    }
}
