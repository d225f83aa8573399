package app.kyc.ui4

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.coin.composition.composeValue

@Composable
fun ReferralPanelContent(
    visible: Boolean,
    description: String,
    onLogin: () -> Unit,
    onRefer: () -> Unit,
    onCopyCode: () -> Unit,
    navigateToReferral: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The banner shows its action row only with this label, so it is set whether or not visible:
    // the row then holds Log in when not visible.
    val icon = stringResource(R.string.kyc_feature_ui4_success_title)
    val title = stringResource(R.string.kyc_feature_ui4_success_description)
    // The label follows the same flag as the click handler below, so text and action switch
    // together.
    val buttonText = stringResource(
        if (visible) R.string.kyc_feature_ui4_title else R.string.kyc_feature_ui5_error
    )
    // When visible the button copies the code, otherwise it asks to log in
    val onButtonClick = if (visible) onCopyCode else onLogin

    // A tap on the banner itself opens the referral screen; onClick and onButtonClick carry their
    // own actions.
    StatusBanner(
        title = title,
        description = description,
        iconRes = R.drawable.kyc_feature_ui4_description,
        contentDescription = icon,
        modifier = modifier.clickable(onClick = navigateToReferral),
        cornerRadius = 128f,
        enabled = true,
        buttonText = buttonText,
        onClick = onRefer,
        onDismiss = onButtonClick
    )
}

/** ReferralPanelContent in raw form, for restart lambdas that pass the composer by hand. */
@JvmName("ReferralPanelContentRaw")
fun ReferralPanelContent(
    visible: Boolean,
    description: String,
    onLogin: () -> Unit,
    onRefer: () -> Unit,
    onCopyCode: () -> Unit,
    navigateToReferral: () -> Unit,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = composeValue(composer) {
    ReferralPanelContent(visible, description, onLogin, onRefer, onCopyCode, navigateToReferral, modifier ?: Modifier)
}
