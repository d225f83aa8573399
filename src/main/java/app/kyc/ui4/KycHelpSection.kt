/*
 * Renders a clickable help banner, and a click hands control to the caller's support navigation
 * callback.
 */
package app.kyc.ui4

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

@Composable
internal fun HelpSection(
    navigateToSupport: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The title, subtitle and accessibility description all come from string resources, so they
    // follow the device locale.
    StatusBanner(
        title = stringResource(R.string.kyc_help_title),
        description = stringResource(R.string.kyc_help_subtitle),
        iconRes = R.drawable.ic_information_circle_outlined,
        contentDescription = stringResource(R.string.support_contact_short_description),
        onClick = navigateToSupport,
        modifier = modifier,
    )
}
