package status

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.banner.PrimaryButton
import app.theme2.StyleLocal
import ralrevik.application.R

/** The empty area a screen shows when it has nothing to list. */
@Composable
fun PlaceholderContent(modifier: Modifier = Modifier) {
    Box(modifier.fillMaxSize())
}

/** A failed load: the message, centred, with a retry button under it. */
@Composable
fun ErrorContent(message: String, onRetry: () -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(message, color = StyleLocal.current.colors.text.primary, style = StyleLocal.current.typography.body, textAlign = TextAlign.Center)
        PrimaryButton(stringResource(R.string.retry), onRetry)
    }
}
