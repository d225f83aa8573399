package app.sheet

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.showNavigationBar
import app.crypto.model.FeeTdsData
import app.crypto.model.FeeType
import app.icon.Icon
import ralrevik.application.R

/**
 * The fee list of a sheet, as CurrencySheet.showItemList draws it: a title ([isExpandable] picks
 * which), one expandable row per fee that has a rate or slabs (one open at a time; the rate beside
 * a fee without slabs, slab tables in [currencySymbol], [isEnabled] for buys), then the link row
 * that calls [onClick].
 */
@Composable
fun showItemList(
    currency: List<FeeTdsData>,
    isExpandable: Boolean,
    onClick: () -> Unit,
    isVisible: Boolean,
    isEnabled: Boolean,
    currencySymbol: String,
    modifier: Modifier = Modifier,
) {
    val selectedId = remember { mutableLongStateOf(0L) }
    Column(modifier = modifier.animateContentSize()) {
        showNavigationBar(title = stringResource(if (isExpandable) 2131951858 else 2131951857), showActions = isVisible)
        Column(
            modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            currency.filter { !(it.percentage == 0.0 && it.feeSlabs.isEmpty()) }.forEach { item ->
                val icon = when (item.feeType) {
                    FeeType.Tds -> R.drawable.ic_duotone_tds
                    FeeType.Gst -> R.drawable.ic_duotone_gst
                    else -> R.drawable.ic_duotone_charges
                }
                ExpandableInfoSheet(
                    icon = Icon.Drawable(icon),
                    expanded = item.id == selectedId.longValue,
                    title = item.title,
                    amount = item.percentage,
                    description = item.description,
                    onExpandToggle = { open -> selectedId.longValue = if (open) item.id else 0L },
                    // A FEE charge's rate is in its slab table: mergeFees sets its percentage to 0.0.
                    enabled = item.feeSlabs.isEmpty(),
                ) {
                    if (item.feeSlabs.isNotEmpty()) SlabTable(isPositive = isEnabled, currency = currencySymbol, slabs = item.feeSlabs)
                }
            }
            ActionButton(onCLick = onClick)
        }
    }
}
