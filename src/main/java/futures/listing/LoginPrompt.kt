package futures.listing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.PrimaryButton
import app.banner.ZCard

/**
 * First row of the futures listing for a logged-out user who is not searching: a card asking to
 * log in, whose button calls onLoginClick.
 */
@Composable
fun LoginPrompt(onLoginClick: () -> Unit, modifier: Modifier = Modifier) {
    ZCard(modifier = modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(stringResource(R.string.login_or_sign_up_to_trade))
            PrimaryButton(stringResource(R.string.login_button), onLoginClick)
        }
    }
}
