/*
 * Shows the notice that only one bank can be created, styled from the theme in StyleLocal.
 */
package statement

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme2.StyleLocal

object TitleItemContent {
    @Composable
    operator fun invoke() {
        // The text colour and style both come from StyleLocal.current, so they follow whatever
        // theme encloses this object.
        Text(
            text = stringResource(R.string.you_can_only_create_1_bank_please_delete_your_existing_one_n_to_create_another),
            color = StyleLocal.current.colors.text.primary(),
            style = StyleLocal.current.typography.body
        )
    }
}
