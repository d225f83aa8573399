/*
 * Renders the body of a KYC status card and the lists inside it with Jetpack Compose.
 * KycDetailCard turns the account's kycState into a header label and picks one body: a list of
 * reasons, a single checklist, a two-column list, or a fixed two-item Pending list. Each body
 * builds KycDetailItem lists from string resources, with some entries gated by CountryFeatureData
 * flags. It then hands them to one of two bordered containers that differ only in the row they
 * draw. Every row takes its icon tint from its KycStatus and its colors from the current Style
 * provided by StyleLocal.
 */
package app.home

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.country.CountryFeatureData
import app.icon.ColorPalette
import app.kyc.module.FlowStep
import app.kyc.module.PriorityLevel
import app.kyc.ui.ProfileCard
import app.theme2.Style
import app.theme2.StyleLocal
import app.ui.util.withTitleTextStyle
import kyc.KycData
import kyc.detail.KycDetailItem
import kyc.detail.KycStatus
import kyc.detail.toStatus

/**
 * Builds the labels in display order. Three entries are always present, and each enabled flag
 * (exchange, crypto pack, lending) inserts one more at a fixed position, so a country with no
 * flags set gets 3 rows and one with all three gets 6. Every row uses the verified icon and
 * Verified status, so all are accent-tinted, and enabled = false lets long labels wrap.
 */
@Composable
fun ChecklistSection(
    featureData: CountryFeatureData,
    modifier: Modifier = Modifier
) {
    val items = buildList {
        add(stringResource(2131951845))
        add(stringResource(2131951908))
        if (featureData.isExchangeAllowed) {
            add(stringResource(2131951854))
        }
        add(stringResource(2131951927))
        if (featureData.isCryptoPackSupport) {
            add(stringResource(2131951831))
        }
        if (featureData.isLendingAllowed) {
            add(stringResource(2131951870))
        }
    }
    TitledIconList(
        modifier = modifier,
        title = stringResource(2131951956),
        items = items.map { KycDetailItem(ColorPalette.verifiedIcon, it, KycStatus.Verified) },
        enabled = false
    )
}

/**
 * Chooses the header text and the body from kycState; bankState is read only when the state is
 * PriorityLow.
 */
@Composable
fun KycDetailCard(
    detailData: KycData,
    config: CountryFeatureData,
    modifier: Modifier = Modifier
) {
    val kycStatus = detailData.kycState.toStatus()
    val name = detailData.name
    val profile = detailData.profilePicUrl
    // The when is used as an expression with no else branch, so it must stay exhaustive: adding a
    // PriorityLevel value will not compile until it gets a label here.
    val title = when (detailData.kycState) {
        PriorityLevel.PriorityMedium -> "Under Review"
        PriorityLevel.PriorityHigh -> "Rejected"
        PriorityLevel.PriorityNone -> "Pending"
        PriorityLevel.PriorityLow -> {
            val level = detailData.verificationLevel
            // Level 0 gives plain "Verified"; any other level is substituted into the template, so
            // level 2 yields "Level 2 KYC Verified".
            if (level == 0) {
                "Verified"
            } else {
                "Level %s KYC Verified".replace("%s", level.toString())
            }
        }
    }
    ProfileCard(
        modifier = modifier,
        state = kycStatus,
        fullName = name,
        imageUrl = profile,
        verificationTag = title,
        profileTag = detailData.profileTag
    ) {
        Box(
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .padding(bottom = 12.dp),
            contentAlignment = Alignment.TopStart
        ) {
            val step = detailData.bankState
            // Blank reasons are dropped before display, so if every reason is blank the card shows
            // only the list title.
            if (detailData.kycState == PriorityLevel.PriorityHigh) {
                ReasonList(
                    items = detailData.rejectReasons.filter { it.isNotBlank() }
                )
            } else if (detailData.kycState == PriorityLevel.PriorityLow) {
                // Only FlowStepFourth shows the checklist; every other bankState value falls
                // through to OptionGroups.
                if (step is FlowStep.FlowStepFourth) {
                    ChecklistSection(featureData = config)
                } else {
                    OptionGroups(
                        featureData = config, modifier = Modifier
                    )
                }
            } else {
                // Both PriorityMedium and PriorityNone land here.
                ContactSection()
            }
        }
    }
}

// unlimitedLines = true limits the label to a single line
@Composable
fun IconLabelRow(
    iconRes: Int,
    status: KycStatus,
    text: String,
    modifier: Modifier = Modifier,
    unlimitedLines: Boolean = false
) {
    // Tint follows status: Rejected uses primary, Verified uses accent, and every other status,
    // such as Pending, uses muted.
    var style: Style = StyleLocal.localStyle.current
    val tint = when (status) {
        KycStatus.Rejected -> {
            style.colors.icon.primary()
        }

        KycStatus.Verified -> {
            style.colors.icon.accent()
        }

        else -> {
            style.colors.icon.muted()
        }
    }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // contentDescription is null, so accessibility services skip the icon and read only the
        // label.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = tint
        )
        // With the default false, maxLines is Int.MAX_VALUE and the label wraps as far as it
        // needs; Ellipsis only takes effect in the single-line case.
        Text(
            text = text,
            color = style.colors.content.primary(),
            overflow = TextOverflow.Ellipsis,
            maxLines = if (unlimitedLines) 1 else Int.MAX_VALUE,
            style = style.typography.body
        )
    }
}

/**
 * Lays out two equal-width lists side by side: Verified-status items on the left and
 * Rejected-status items on the right.
 */
@Composable
fun OptionGroups(
    featureData: CountryFeatureData,
    modifier: Modifier = Modifier
) {
    // Holds 1 item, or 2 when lending is allowed, using the same lending resource as
    // ChecklistSection.
    val subchecklistItems = buildList {
        add(stringResource(2131951912))
        if (featureData.isLendingAllowed) {
            add(stringResource(2131951870))
        }
    }
    // Four entries are fixed and two more depend on flags, so this list holds 4 to 6 items.
    val mainItems = buildList {
        if (featureData.isExchangeAllowed) {
            add(stringResource(2131951854))
        }
        add(stringResource(2131951908))
        if (featureData.isCryptoPackSupport) {
            add(stringResource(2131951831))
        }
        add(stringResource(2131951926))
        add(stringResource(2131951844))
        add(stringResource(2131951952))
    }
    // height(IntrinsicSize.Min) sizes the row to its taller child. That lets fillMaxHeight stretch
    // the left list's fill and border to the row height, while the right list keeps its own
    // height.
    Row(
        modifier = modifier.height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        // enabled = true is forwarded as unlimitedLines, so each label in both columns is cut to
        // one ellipsized line.
        TitledIconList(
            title = stringResource(2131951956),
            items = subchecklistItems.map {
                KycDetailItem(
                    ColorPalette.verifiedIcon,
                    it,
                    KycStatus.Verified
                )
            },
            modifier = Modifier.fillMaxHeight().weight(1f),
            enabled = true
        )
        TitledIconList(
            title = stringResource(2131951827),
            items = mainItems.map {
                KycDetailItem(
                    ColorPalette.rejectedIcon,
                    it,
                    KycStatus.Rejected
                )
            },
            modifier = Modifier.weight(1f),
            enabled = true
        )
    }
}

/**
 * Both rows carry Pending status, so both icons get the muted tint; the second row passes a
 * literal drawable ID instead of a ColorPalette entry.
 */
@Composable
fun ContactSection(modifier: Modifier = Modifier) {
    val items = listOf(
        KycDetailItem(
            ColorPalette.pendingIcon,
            stringResource(2131951934),
            KycStatus.Pending
        ),
        KycDetailItem(
            2131231665,
            stringResource(2131951849),
            KycStatus.Pending
        )
    )
    // enabled = false lets both labels wrap to as many lines as they need.
    TitledItemList(
        title = stringResource(2131952779),
        items = items,
        enabled = false,
        modifier = modifier
    )
}

// unlimitedLines = true limits the label to a single line
@Composable
fun ProgressInfoRow(
    iconRes: Int,
    status: KycStatus,
    text: String,
    modifier: Modifier = Modifier,
    unlimitedLines: Boolean = false
) {
    // Uses the same status-to-tint mapping as IconLabelRow, so changing one without the other
    // makes the two list styles disagree.
    var style: Style = StyleLocal.localStyle.current
    val tint = when (status) {
        KycStatus.Rejected -> {
            style.colors.icon.primary()
        }

        KycStatus.Verified -> {
            style.colors.icon.accent()
        }

        else -> {
            style.colors.icon.muted()
        }
    }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The icon sits in a 36dp bordered surface; 8dp padding on each side leaves a 20dp glyph,
        // compared with IconLabelRow's bare 16dp icon.
        Surface(
            modifier = Modifier.size(36.dp),
            shape = style.shape.small,
            color = style.colors.surface.secondary(),
            border = BorderStroke(1.dp, style.colors.outline.subtle())
        ) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.padding(8.dp),
                tint = tint
            )
        }
        // Takes its color from text.primary, whereas IconLabelRow uses content.primary.
        Text(
            text = text,
            color = style.colors.text.primary(),
            overflow = TextOverflow.Ellipsis,
            maxLines = if (unlimitedLines) 1 else Int.MAX_VALUE,
            style = style.typography.body
        )
    }
}

/**
 * Draws a rounded, filled and bordered card with a title and then one ProgressInfoRow per item; an
 * empty list shows only the title.
 */
@Composable
fun TitledItemList(
    title: String,
    items: List<KycDetailItem>,
    modifier: Modifier = Modifier,
    enabled: Boolean = false
) {
    var style: Style = StyleLocal.localStyle.current
    // Clip comes before background so the fill follows the medium shape's corners, and padding
    // comes last so the 12dp gap sits inside the border.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(style.shape.medium)
            .background(style.colors.surface.fill())
            .border(1.dp, style.colors.outline.subtle(), style.shape.medium)
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = style.colors.text.primary(),
            style = withTitleTextStyle(style.typography.title)
        )
        // Rows get no modifier, so each one sizes to its own content within the column.
        for (item in items) {
            ProgressInfoRow(
                iconRes = item.icon,
                status = item.state,
                text = item.title,
                unlimitedLines = enabled
            )
        }
    }
}

/**
 * Uses the same container, spacing and title as TitledItemList and differs only in drawing each
 * item with IconLabelRow.
 */
@Composable
fun TitledIconList(
    title: String,
    items: List<KycDetailItem>,
    modifier: Modifier = Modifier,
    enabled: Boolean = false
) {
    var style: Style = StyleLocal.localStyle.current
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(style.shape.medium)
            .background(style.colors.surface.fill())
            .border(1.dp, style.colors.outline.subtle(), style.shape.medium)
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = style.colors.text.primary(),
            style = withTitleTextStyle(style.typography.title)
        )
        for (item in items) {
            IconLabelRow(
                iconRes = item.icon,
                status = item.state,
                text = item.title,
                unlimitedLines = enabled
            )
        }
    }
}

/**
 * Maps each string to a Rejected row with a fixed drawable, so every icon gets the primary tint.
 * Blank strings are kept here; KycDetailCard filters them out before calling.
 */
@Composable
fun ReasonList(
    items: List<String>,
    modifier: Modifier = Modifier
) {
    TitledItemList(
        title = stringResource(2131951957),
        items = items.map {
            KycDetailItem(
                2131231387,
                it,
                KycStatus.Rejected
            )
        },
        enabled = false,
        modifier = modifier
    )
}
