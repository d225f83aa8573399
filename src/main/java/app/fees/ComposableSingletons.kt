/*
 * Holds two composable lambdas: one lays out a padded column with a credit-card message about
 * sufficient balance and changing the sender address, and one renders that same content inside the
 * app's themed wrapper.
 */
package app.fees

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.account.showMessage
import app.theme.ThemeDefaults
import ralrevik.application.R

object ComposableSingletons {
    val `contentLambda`: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(
                horizontal = 16.dp,
                vertical = 8.dp
            )
        ) {
            // Title and description are string resources, so they resolve during composition in
            // the current locale.
            showMessage(
                icon = R.drawable.ic_credit_card,
                title = stringResource(id = R.string.sufficient_balance),
                description = stringResource(id = R.string.change_sender_address),
            )
        }
    }
    public val `previewLambda`: @Composable () -> Unit = {
        ThemeDefaults.ThemedContent(func = `contentLambda`)
    }

}
