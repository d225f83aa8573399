package send

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme2.ThemeAccessors
import ralrevik.application.R

/** Shown on the send screen instead of its content while sending is not allowed for the account. */
@Composable
fun SendUnavailableContent(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(painterResource(R.drawable.ic_info), contentDescription = null)
        Text(
            text = "Sending is currently unavailable for your account.",
            color = ThemeAccessors.getColors().text.secondary,
            style = ThemeAccessors.getTypography().body,
            textAlign = TextAlign.Center
        )
    }
}
