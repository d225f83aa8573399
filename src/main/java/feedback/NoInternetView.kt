package feedback

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme2.StyleLocal

/** Shown in place of content while the device is offline: the no-internet picture and message. */
@Composable
fun NoInternetView(modifier: Modifier = Modifier) {
    Column(
        modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(painterResource(R.drawable.ic_no_internet), contentDescription = null)
        Text(
            stringResource(R.string.no_internet_message),
            color = StyleLocal.localStyle.current.colors.text.primary,
            style = StyleLocal.localStyle.current.typography.body,
            textAlign = TextAlign.Center,
        )
    }
}
