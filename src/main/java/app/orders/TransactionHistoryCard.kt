package app.orders

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner.ZCard
import app.theme2.StyleLocal
import app.ui.amount.statusRow
import app.ui.common.DateTimeText
import ui2.Outcome

/**
 * One futures wallet transaction: the pair ("title-asset"), its date and time, then the type with
 * the signed amount in the asset, coloured by outcome.
 */
@Composable
fun transactionCard(
    title: String,
    asset: String,
    date: String,
    time: String,
    type: String,
    amount: String,
    outcome: Outcome,
    modifier: Modifier = Modifier,
) {
    ZCard(modifier) {
        Column(
            modifier = Modifier.padding(start = 12.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(
                "$title-$asset".uppercase(),
                color = StyleLocal.localStyle.current.colors.primaryText.main,
                style = StyleLocal.localStyle.current.typography.label,
            )
            DateTimeText(date, time)
            statusRow(title = type, subTitle = "$amount $asset", status = outcome, showStatusIcon = false)
        }
    }
}
