/*
 * Bottom sheets for the KYC flow: one for switching between the two KYC types, one for leaving the
 * flow, one for retrying, and one with no content. Each wraps ZBottomSheet with
 * ExpansionMode.Forced and, except the empty one, holds a single ActionButton built from string
 * and drawable resources. The caller owns the SheetState and every click callback, so showing and
 * hiding a sheet and what each tap does are decided outside these functions.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.kyc.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.banner.ActionButton
import app.banner.ExpansionMode
import app.banner.ZBottomSheet
import kyc.KycType
import androidx.compose.ui.res.stringResource

@Composable
fun ChooseKycSheet(
    currentFlow: KycType,
    sheetState: SheetState,
    onAutoKyc: () -> Unit,
    onManualKyc: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Every text and both clicks depend on the same check, currentFlow == KycType.Manual, and any
    // other KycType takes the else branch. For Manual the sheet shows the form title and subtitle,
    // and its button text names the style label; otherwise it shows the style texts and names the
    // form label.
    val title = if (currentFlow == KycType.Manual) {
        stringResource(R.string.kyc_form_title)
    } else {
        stringResource(R.string.kyc_style_title)
    }
    val subtitle = if (currentFlow == KycType.Manual) {
        stringResource(R.string.kyc_form_subtitle)
    } else {
        stringResource(R.string.kyc_style_subtitle)
    }
    // Button texts join two resources with one space between them, for example the next title, a
    // space, then the style label when the flow is Manual.
    val buttonTitle = if (currentFlow == KycType.Manual) {
        stringResource(R.string.kyc_next_title) + " " + stringResource(R.string.kyc_style_label)
    } else {
        stringResource(R.string.kyc_next_title) + " " + stringResource(R.string.kyc_form_label)
    }
    val buttonSubtitle = if (currentFlow == KycType.Manual) {
        stringResource(R.string.kyc_take_photo_subtitle) + " " + stringResource(R.string.kyc_form_label)
    } else {
        stringResource(R.string.kyc_take_photo_subtitle) + " " + stringResource(R.string.kyc_style_label)
    }
    ZBottomSheet(
        sheetState = sheetState,
        modifier = modifier,
        expansionMode = ExpansionMode.Forced,
    ) {
        ActionButton(
            labelRes = R.drawable.kyc_live_icon,
            title = title,
            subtitle = subtitle,
            hint = buttonTitle,
            contentDescription = buttonSubtitle,
            primaryClick = if (currentFlow == KycType.Manual) onAutoKyc else onManualKyc,
            secondaryClick = if (currentFlow != KycType.Manual) onAutoKyc else onManualKyc,
            horizontal = false,
        )
    }
}
@Composable
fun ExitKycSheet(
    sheetState: SheetState,
    onExit: () -> Unit,
    onInitiate: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ZBottomSheet(
        sheetState = sheetState,
        modifier = modifier,
        expansionMode = ExpansionMode.Forced,
    ) {
        // Unlike the choose and retry sheets, this call does not pass horizontal, so
        // ActionButton's own default applies; primary runs onInitiate and secondary runs onExit.
        ActionButton(
            labelRes = R.drawable.kyc_live_icon,
            title = stringResource(R.string.kyc_exit_title),
            subtitle = stringResource(R.string.kyc_exit_subtitle),
            hint = stringResource(R.string.kyc_exit_action_title),
            contentDescription = stringResource(R.string.kyc_exit_action_subtitle),
            primaryClick = onInitiate,
            secondaryClick = onExit,
        )
    }
}
@Composable
fun ShowSheet(
    sheetState: SheetState,
    modifier: Modifier = Modifier,
) {
    ZBottomSheet(
        sheetState = sheetState,
        modifier = modifier,
        expansionMode = ExpansionMode.Forced,
    ) {

    }
}
@Composable
fun RetrySheet(
    sheetState: SheetState,
    onJalteRel: () -> Unit,
    onReAttempt: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ZBottomSheet(
        sheetState = sheetState,
        modifier = modifier,
        expansionMode = ExpansionMode.Forced,
    ) {
        // The action button calls onJalteRel and a title click calls onReAttempt. Swapping them
        // changes which path each tap takes.
        ActionButton(
            labelRes = R.drawable.kyc_live_icon,
            title = stringResource(R.string.minimum_deposit_subtitle_two),
            subtitle = stringResource(R.string.retry_list_subtitle),
            hint = stringResource(R.string.try_again),
            contentDescription = stringResource(R.string.minimum_deposit_subtitle_two),
            primaryClick = onJalteRel,
            secondaryClick = onReAttempt,
            horizontal = false,
        )
    }
}
