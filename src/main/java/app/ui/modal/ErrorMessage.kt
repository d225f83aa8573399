package app.ui.modal

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme2.ThemeAccessors
import ralrevik.application.R

/** The generic error text alone, with no retry; ButtonRow is the form with a "try again" button. */
@Composable
fun ErrorMessage(modifier: Modifier = Modifier) {
    Text(
        text = stringResource(R.string.something_went_wrong),
        modifier = modifier.padding(16.dp),
        color = ThemeAccessors.getColors().text.secondary,
        style = ThemeAccessors.getTypography().body,
        textAlign = TextAlign.Center
    )
}
