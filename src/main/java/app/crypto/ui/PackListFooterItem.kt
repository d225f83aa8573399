/*
 * Draws the list footer as a full-width row set 8 dp below the item above. The row holds themed
 * body text and a medium button that calls the supplied onClick.
 */
package app.crypto.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.ButtonSize
import app.banner.PaddedButton
import androidx.compose.material3.Text
import app.theme.LocalAppTheme
import app.ui.util.withDefaultTextStyle as regular

// ==========================================================
// 3. Footer Content Class
// ==========================================================
class PackListFooterItem(
    private val onClick: () -> Unit
) {
    /**
     * Takes the lazy item scope as its parameter, so an instance can be called directly as an
     * item's body.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
        ) {
            // Style and colour are read from LocalAppTheme, so they follow whichever theme is
            // provided higher in the composition.
            Text(
                text = stringResource(R.string.coin_list_footer_text),
                style = regular(LocalAppTheme.current.typography.body),
                color = LocalAppTheme.current.colors.content.primary
            )
            // The label is uppercased after the resource lookup, so the string resource itself
            // keeps its normal casing.
            PaddedButton(
                text = stringResource(R.string.view_more_coins).uppercase(),
                onClick = onClick,
                size = ButtonSize.Medium
            )
        }
    }
}
