/*
 * Lazy-list row that centers a secondary-colored message next to an uppercase retry button. The
 * button click goes to the callback the row was built with.
 */
package feature.future.wallet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.banner.PaddedButton
import java.util.Locale
import app.theme2.StyleLocal
import app.ui.util.withTitleTextStyle

class RetryButtonItem(
    private val onRetry: () -> Unit
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(columnScope: LazyItemScope) {
        // fillParentMaxWidth is a LazyItemScope extension, so it needs the item scope; it sizes
        // the row to the list's width rather than to the item's content.
        val historyItems = with(columnScope) { Modifier.fillParentMaxWidth() }
        val spaceBetween = Arrangement.Center
        val alignMiddle = Alignment.CenterVertically

        Row(
            modifier = historyItems,
            horizontalArrangement = spaceBetween,
            verticalAlignment = alignMiddle
        ) {
            Text(
                text = stringResource(2131952452),
                style = withTitleTextStyle(StyleLocal.current.typography.body),
                color = StyleLocal.current.colors.text.secondary
            )

            // Locale.ROOT keeps the uppercasing independent of the device language, so the label's
            // case rules do not vary by locale.
            val animatedAmount = stringResource(R.string.retry).uppercase(Locale.ROOT)

            PaddedButton(
                text = animatedAmount,
                onClick = onRetry
            )
        }
    }
}
