/*
 * Builds Compose bottom-sheet content that lists KYC document feedback reasons, plus a row that
 * pairs an icon with text. Reason lists are rebuilt on each composition from string resources.
 * Some entries appear only when the matching CountryFeatureData flag is true. Each list is drawn
 * as ReasonRow items under a title inside a BottomSheetContainer. The selected flag gives
 * re-submit items the selected icon and other items the unselected one. Colours, typography and
 * shapes are all read from StyleLocal.localStyle.current, so these composables depend on whatever
 * style that local provides at composition.
 */
package app.kyc2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.country.CountryFeatureData
import app.icon.Icon
import app.icon.IconRes
import app.icon.TintedIcon
import app.selection.BottomSheetContainer
import app.theme2.StyleLocal
import app.theme2.rounded
import app.ui.util.withTitleTextStyle

/**
 * Configuration instance with every flag enabled.
 */
private val DEFAULT_FLAGS = CountryFeatureData(
    1, "IN", "IND",
    true, true, true, true, true, true, true, true, true, true
)

/**
 * A single row within a reason list sheet — status icon + reason text.
 */
@Composable
fun ReasonRow(
    selected: Boolean,
    reason: String,
    modifier: Modifier = Modifier
) {
    // The selected flag picks both the drawable and the tint. The selected tint is wrapped in
    // Color(...), while the unselected value is passed as it is.
    val iconId = if (selected) IconRes.ic_selected else IconRes.ic_unselected
    val iconTint = if (selected) {
        Color(StyleLocal.localStyle.current.colors.icon.selected)
    } else {
        StyleLocal.localStyle.current.colors.icon.unselected
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is a fixed 16dp and sits 8dp from the text, centred vertically by the Row.
        TintedIcon(
            icon = Icon.Drawable(iconId),
            size = 16.dp,
            tint = iconTint
        )
        Text(
            text = reason,
            color = StyleLocal.localStyle.current.colors.secondary.main,
            style = StyleLocal.localStyle.current.typography.body
        )
    }
}

/**
 * List of reasons for rejected KYC.
 */
@Composable
fun ReasonListSheet(
    config: CountryFeatureData,
    modifier: Modifier = Modifier
) {
    // List order is display order. The first two entries are always shown, then
    // information-not-visible if flagged, expired always, then not-supported and photo-not-clear
    // if flagged. With all three flags false there are four rows; with all three true there are
    // six.
    val reasons = mutableListOf(
        stringResource(R.string.unreadable_or_cropped_document),
        stringResource(R.string.personal_details_don_t_match)
    )
    if (config.showInfoNotVisibleReason) {
        reasons.add(stringResource(R.string.information_not_visible_in_the_document))
    }
    reasons.add(stringResource(R.string.expired_document))
    if (config.showDocumentNotSupportedReason) {
        reasons.add(stringResource(R.string.document_not_supported))
    }
    if (config.showPhotoNotClearReason) {
        reasons.add(stringResource(R.string.document_photo_is_not_clear))
    }

    // fillMaxWidth is chained onto the caller's modifier, so any width the caller sets comes first
    // in the chain.
    BottomSheetContainer(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(
            text = stringResource(R.string.to_re_submit),
            modifier = Modifier.padding(bottom = 4.dp),
            color = StyleLocal.localStyle.current.colors.primary.main,
            style = withTitleTextStyle(StyleLocal.localStyle.current.typography.body)
        )
        // Every reason in this sheet uses the selected icon and tint.
        reasons.forEach { ReasonRow(reason = it, selected = true) }
    }
}

/**
 * Combined sheet with two sections: "to re-submit" and "please note".
 */
@Composable
fun FeedbackSheetContent(
    config: CountryFeatureData,
    modifier: Modifier = Modifier
) {
    // The re-submit section always starts with one fixed reason. Photo-not-clear is added here,
    // not under please-note, and only when showPhotoNotClearReason is true.
    val reSubmitReasons = mutableListOf(
        stringResource(R.string.resubmit_reason_document)
    )
    if (config.showPhotoNotClearReason) {
        reSubmitReasons.add(stringResource(R.string.document_photo_is_not_clear))
    }

    // The please-note list has five entries with both flags false and seven with both true. The
    // last three entries are always present, in this order.
    val pleaseNote = mutableListOf<String>()
    if (config.showInfoNotVisibleReason) {
        pleaseNote.add(stringResource(R.string.information_not_visible_in_the_document))
    }
    pleaseNote.add(stringResource(R.string.personal_details_don_t_match))
    if (config.showDocumentNotSupportedReason) {
        pleaseNote.add(stringResource(R.string.document_not_supported))
    }
    pleaseNote.add(stringResource(R.string.reason_cropped_document))
    pleaseNote.add(stringResource(R.string.reason_white_background))
    pleaseNote.add(stringResource(R.string.reason_id_in_folder))

    // The caller's modifier applies only to this outer Column, which stacks the two containers
    // 20dp apart. Each inner container builds its own full-width Modifier.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start
    ) {
        BottomSheetContainer(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(
                text = stringResource(R.string.to_re_submit),
                modifier = Modifier.padding(bottom = 4.dp),
                color = StyleLocal.localStyle.current.colors.primary.main,
                style = withTitleTextStyle(StyleLocal.localStyle.current.typography.body)
            )
            reSubmitReasons.forEach { ReasonRow(reason = it, selected = true) }
        }

        BottomSheetContainer(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(
                text = stringResource(R.string.please_note),
                modifier = Modifier.padding(bottom = 4.dp),
                color = StyleLocal.localStyle.current.colors.primary.main,
                style = withTitleTextStyle(StyleLocal.localStyle.current.typography.body)
            )
            // Please-note entries use the unselected icon, which sets them apart from the
            // re-submit items above.
            pleaseNote.forEach { ReasonRow(reason = it, selected = false) }
        }
    }
}

/**
 * Sheet listing the given rejection reasons.
 */
@Composable
fun ReasonsSheet(
    reasons: List<String>,
    modifier: Modifier = Modifier
) {
    // The given reasons are drawn in list order under a fixed title. An empty list shows only the
    // title.
    BottomSheetContainer(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(
            text = stringResource(R.string.reasons_for_being_rejected),
            modifier = Modifier.padding(bottom = 4.dp),
            color = StyleLocal.localStyle.current.colors.primary.main,
            style = withTitleTextStyle(StyleLocal.localStyle.current.typography.body)
        )
        reasons.forEach { ReasonRow(reason = it, selected = false) }
    }
}

/**
 * Full-width bottom sheet container with fixed content.
 */
@Composable
fun SheetDivider(modifier: Modifier = Modifier) {
    // Item spacing here is 16dp, compared with 12dp in the reason sheets. The content comes
    // entirely from SheetContent, with no parameters passed in.
    BottomSheetContainer(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        SheetContent()
    }
}

/**
 * Icon in a padded, clipped box followed by text.
 */
@Composable
fun IconTextRow(
    icon: Icon,
    text: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // clip comes before background, so the fill follows the rounded shape. padding comes after
        // background, so the 12dp lies inside the filled area. A 20dp icon therefore gives a
        // 44dp-square tinted box.
        Box(
            modifier = Modifier
                .clip(StyleLocal.localStyle.current.shapes.rounded)
                .background(StyleLocal.localStyle.current.colors.surface.subtle())
                .padding(12.dp)
        ) {
            TintedIcon(
                icon = icon,
                size = 20.dp,
                tint = StyleLocal.localStyle.current.colors.icon.accent()
            )
        }
        // The label uses the primary colour, while ReasonRow text uses the secondary colour.
        Text(
            text = text,
            color = StyleLocal.localStyle.current.colors.primary.main,
            style = StyleLocal.localStyle.current.typography.body
        )
    }
}
