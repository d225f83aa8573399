/*
 * Lays out a clickable card as a column of two rows: a tinted header with the title, an arrow and
 * a profit tag, then three equal-width amount labels for the acquisition, buy and sell rates. Each
 * label's caption is a localized string that embeds the currency. The profit status drives both
 * the tag and the sell label, and all colours and type come from the current theme style.
 */
package app.crypto.ui

import app.common.micro.SignedAmountLabel as AmountLabel
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.HorizontalSpacer
import app.banner.PnlTag as ProfitTag
import app.banner.TagStyle
import app.banner.ZCard
import app.banner.toPnlStatus
import icons.AppIcons
import ui2.Outcome as ProfitStatus
import app.theme2.StyleLocal
import app.text.toTextStyle

@Composable
fun showProfitCard(
    title: String,
    profitStatus: ProfitStatus,
    acquisitionRate: Double,
    buyRate: Double,
    sellRate: Double,
    quantity: Double,
    onClick: () -> Unit,
    currency: String,
    modifier: Modifier = Modifier,
    showSellButton: Boolean = false
) {
    ZCard(onClick, modifier) {
        Column {
            // Header: title, arrow and profit tag on a tinted background
            Row(
                modifier = Modifier
                    .background(StyleLocal.localStyle.current.colors.background.secondary)
                    .padding(start = 16.dp, top = 12.dp, bottom = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val titleStyle = toTextStyle(StyleLocal.localStyle.current.typography.bodyMedium)
                Text(
                    text = title,
                    color = StyleLocal.localStyle.current.colors.text.primary,
                    style = titleStyle
                )
                HorizontalSpacer(8)
                // contentDescription is null, so screen readers skip the arrow.
                Icon(
                    imageVector = AppIcons.arrowRight,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = StyleLocal.localStyle.current.colors.icon.secondary
                )
                // The weighted spacer takes all leftover width, pushing the profit tag to the
                // right edge whatever the title length.
                Spacer(Modifier.weight(1f))
                // showSellButton is passed as the tag's visible flag, and the tag shows quantity
                // as its value, with the status mapped through toPnlStatus.
                ProfitTag(
                    status = profitStatus.toPnlStatus(),
                    style = TagStyle.Default,
                    value = quantity,
                    visible = showSellButton
                )
            }
            // Amounts row: three equally weighted labels
            Row(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each label gets weight 1f, the middle one through its Box, so the three split
                // the row width equally after the 12dp gaps.
                AmountLabel(
                    stringResource(2131952095, currency),
                    acquisitionRate,
                    Modifier.weight(1f)
                )
                // The weighted Box keeps the buy label's equal share while align centres it at the
                // top of that share.
                Box(modifier = Modifier.weight(1f)) {
                    AmountLabel(
                        stringResource(2131952733, currency),
                        buyRate,
                        Modifier.align(Alignment.TopCenter)
                    )
                }
                // Only the sell label gets the extra positional true, the profit status and End
                // alignment.
                AmountLabel(
                    stringResource(2131953323, currency),
                    sellRate,
                    Modifier.weight(1f),
                    true,
                    profitStatus,
                    Alignment.End
                )
            }
        }
    }
}
