/*
 * Draws a centred card with a fixed 80dp image, a clickable name row and a row of status banners,
 * with shimmer placeholders for values not yet loaded. ListingRow picks the placeholders for the
 * name and subtitle, then hands the balance banner to ListingQuantityLabel. It passes the same
 * ShimmerState to both ShimmerBanner placeholders. The default balance of -1.0 suppresses the
 * amount text.
 */
package app.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import components.ShimmerBanner
import app.banner.StatusColor
import app.banner.TypedBanner
import app.banner.VerticalSpacer
import app.icon.TintedIcon
import icons.AppIcons
import app.icon.toIcon
import app.icon.ColorPalette
import java.util.Locale
import app.kyc.module.PriorityLevel
import profile.ProfileLocal
import profile.toStatusColor
import ui.shimmer.ShimmerState
import ui.shimmer.rememberShimmerState
import ui.shimmer.shimmer
import app.theme2.ThemeAccessors
import app.ui.util.applyIf as conditional
import app.ui.util.withTitleTextStyle

@Composable
fun ListingRow(
    name: String,
    subtitle: String?,
    priority: PriorityLevel?,
    showAmountBadge: Boolean,
    defaultLabel: String?,
    canUseBalance: Boolean,
    onClick: () -> Unit,
    onUserLevelClick: () -> Unit,
    modifier: Modifier = Modifier,
    balance: Double? = -1.0,
    currency: String = ProfileLocal.current.userConfig.currency,
    itemShimmerState: ShimmerState = rememberShimmerState(),
) {
    // A null subtitle becomes empty, so both null and empty take the shimmer branch below.
    val subtitleTxt = subtitle.orEmpty()
    Column(
        modifier = modifier
            .background(ThemeAccessors.colors.background.primary)
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(2131231317),
            contentDescription = null,
            modifier = Modifier.size(80.dp)
        )
        VerticalSpacer(16.dp)
        // When the name is blank, the row widens to full width so the half-width placeholder has
        // room. The clip comes before clickable so the press feedback keeps the small shape, and
        // the row stays clickable even while the name is loading.
        Row(
            modifier = Modifier
                .conditional(name.isBlank()) { fillMaxWidth() }
                .clip(ThemeAccessors.shapes.small)
                .padding(horizontal = 4.dp)
                .clickable(onClick = onClick),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (name.isNotBlank()) {
                Text(
                    text = name,
                    color = ThemeAccessors.colors.text.secondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = withTitleTextStyle(ThemeAccessors.typography.titleSmall)
                )
                // The trailing arrow appears only beside a real name.
                TintedIcon(
                    ColorPalette.trailingArrow.toIcon(),
                    size = 20.dp,
                    tint = ThemeAccessors.colors.icon.muted
                )
            } else {
                // Placeholder line while the name is still blank
                Text(
                    text = "",
                    color = ThemeAccessors.colors.text.secondary,
                    style = withTitleTextStyle(ThemeAccessors.typography.titleSmall),
                    modifier = Modifier
                        .fillMaxWidth(0.5f)
                        .shimmer(shape = ThemeAccessors.shapes.small),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
        VerticalSpacer(12.dp)
        Row(
            modifier = Modifier.fillMaxWidth(1f),
            horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The subtitle is upper-cased and coloured by priority, or Blue when priority is null;
            // for example, "basic" with no priority becomes a Blue "BASIC" banner.
            if (subtitleTxt.isNotEmpty()) {
                TypedBanner(
                    subtitleTxt.uppercase(),
                    priority?.toStatusColor() ?: StatusColor.Blue,
                )
            } else {
                ShimmerBanner(
                    modifier = Modifier.fillMaxWidth(0.4f),
                    shimmerState = itemShimmerState
                )
            }
            // Sits beside the subtitle banner in the same centred row, and onUserLevelClick is
            // routed to this label, not to the name row.
            ListingQuantityLabel(
                selected = canUseBalance,
                label = defaultLabel,
                amount = balance,
                showAmountBadge = showAmountBadge,
                currencyName = currency,
                onClick = onUserLevelClick,
                itemShimmerState = itemShimmerState,
            )
        }
    }
}

/**
 * Renders nothing when selected is false. Otherwise it shows the labelled banner, or a 40%-wide
 * shimmer while the label is null or empty.
 */
@Composable
fun ListingQuantityLabel(
    selected: Boolean,
    label: String?,
    amount: Double?,
    showAmountBadge: Boolean,
    currencyName: String,
    onClick: () -> Unit,
    itemShimmerState: ShimmerState,
) {
    if (selected) {
        if (!label.isNullOrEmpty()) {
            var displayText: String? = label
            // A balance of -1.0 leaves the amount out of the label
            if (amount != -1.0 && showAmountBadge) {
                // The amount is truncated toward zero, not rounded: label "default", amount 12.7
                // and currency "EUR" give "default (12 EUR)".
                displayText += " (${amount?.toInt()} $currencyName)"
            }
            // Only the first character is title-cased, in the default locale, so the example
            // becomes "Default (12 EUR)"; a first character that is already upper case or is not a
            // letter is kept as is.
            displayText = displayText.orEmpty().replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault())
                else
                    it.toString()
            }
            // The banner is always Blue regardless of priority, and taps on it go to onClick.
            TypedBanner(
                text = displayText,
                status = StatusColor.Blue,
                onClick = onClick,
            )
        } else {
            ShimmerBanner(
                modifier = Modifier.fillMaxWidth(0.4f),
                shimmerState = itemShimmerState
            )
        }
    }
}
