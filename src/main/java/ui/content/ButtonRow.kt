package ui.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.banner.LabeledButton
import app.theme2.ThemeAccessors
import ralrevik.application.R

/**
 * An error message (or the generic one when text is null) over a "try again" button, centred in
 * the given space.
 */
@Composable
fun ButtonRow(
    modifier: Modifier = Modifier,
    text: String? = null,
    onClick: () -> Unit = {},
    enabled: Boolean = true
) {
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = text ?: stringResource(R.string.something_went_wrong),
            color = ThemeAccessors.getColors().text.secondary,
            style = ThemeAccessors.getTypography().body,
            textAlign = TextAlign.Center
        )
        LabeledButton(stringResource(R.string.action_try_again), onClick, enabled = enabled)
    }
}
