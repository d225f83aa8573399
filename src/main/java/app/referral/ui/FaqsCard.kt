/*
 * Renders a card holding one tappable row, with a help icon and the referral FAQs title, that
 * passes taps to the caller's onFAQsClick.
 */
package app.referral.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.icon.Icon
import app.ui.amount.ExpansionState
import app.ui.amount.statusRow
import app.banner.ZCard

@Composable
fun FaqsSection(
    onFAQsClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    ZCard(
        modifier = modifier,
    ) {
        // The caller's modifier goes on the card while this row sets its own 16 dp padding, so
        // outer placement and inner spacing stay separate.
        statusRow(
            icon = Icon.Drawable(R.drawable.firstoutline_help_daynightwrapped),
            title = stringResource(R.string.referralFaqs),
            modifier = Modifier.padding(16.dp),
            onClick = onFAQsClick,
            expansionState = ExpansionState.Neutral,
        )
    }
}
