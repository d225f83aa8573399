package feature.future.wallet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import components.TitleButton
import java.util.Locale
import theme.LocalThemeValues
import typography.emphasized

class RetryButtonItem(
    private val onRetry: () -> Unit
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(columnScope: LazyItemScope) {
        // fillParentMaxWidth exists only on the lazy item scope, so the modifier is built inside
        // with(columnScope).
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
                style = emphasized(LocalThemeValues.current.typography.body),
                color = LocalThemeValues.current.colors.text.secondary
            )

            // Upper-cased with Locale.ROOT so the text does not depend on the device locale, for
            // example Turkish dotted i.
            val animatedAmount = stringResource(R.string.retry).uppercase(Locale.ROOT)

            // A click calls onRetry; WalletListContent passes onSendStatement here.
            TitleButton(
                label = animatedAmount,
                btnClicked = onRetry,
                variant = 0
            )
        }
    }
}
