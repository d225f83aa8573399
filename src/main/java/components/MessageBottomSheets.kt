package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.banner.PrimaryButton
import app.banner.ZBottomSheetNoBar
import app.theme2.StyleLocal
import feedback.NoInternetView
import kotlinx.coroutines.launch
import ralrevik.application.R

/** Tells the user there is no connection; OK or a swipe closes it. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NoInternetBottomSheet(sheetState: SheetState, modifier: Modifier = Modifier) {
    val scope = rememberCoroutineScope()
    ZBottomSheetNoBar(sheetState = sheetState, modifier = modifier) {
        NoInternetView(Modifier.fillMaxWidth())
        PrimaryButton(stringResource(R.string.ok), { scope.launch { sheetState.hide() } }, Modifier.padding(16.dp))
    }
}

/** Shows a failed request's message; OK or a swipe calls onDismiss. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ErrorBottomSheet(message: String, sheetState: SheetState, onDismiss: () -> Unit, modifier: Modifier = Modifier) {
    ZBottomSheetNoBar(sheetState = sheetState, modifier = modifier, onDismiss = onDismiss) {
        Column(
            Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(message, color = StyleLocal.localStyle.current.colors.text.primary, style = StyleLocal.localStyle.current.typography.body, textAlign = TextAlign.Center)
            PrimaryButton(stringResource(R.string.ok), onDismiss)
        }
    }
}
