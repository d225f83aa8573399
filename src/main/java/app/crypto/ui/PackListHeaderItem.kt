/*
 * Shows the pack's current value and quote currency in an AmountCard titled from a string
 * resource. The card's content is a gradient PnL tag built from the pack's trend and percentage,
 * and tapping the card calls onClick.
 */
package app.crypto.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.synenia.MyPackUiData
import app.banner.PnlTag
import app.banner.TagStyle
import app.banner.toPnlStatus
import app.kyc.ui4.AmountCard

// ==========================================================
// 2. Header Content Class
// ==========================================================
class PackListHeaderItem(
    private val pack: MyPackUiData,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val text = stringResource(R.string.current_value_label)
        AmountCard(
            title = text,
            amount = pack.currentValue,
            currency = pack.quoteCurrency,
            onClick = onClick
        ) {
            // The trend is converted with toPnlStatus before it reaches the tag.
            PnlTag(pack.getTrend().toPnlStatus() ,TagStyle.Gradient, value = pack.percentage)
        }
    }
}
