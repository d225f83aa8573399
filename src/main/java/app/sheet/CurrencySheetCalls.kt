package app.sheet

import androidx.compose.runtime.Composable
import app.banner.showNavigationBar
import app.crypto.model.FeeSlab
import app.icon.Icon as ContentIcon

// The calls of CurrencySheet in the parameter names it uses, over the built sheet pieces.

/** An [ExpandableInfoSheet] row: [selectedId] is whether it is open, [percentage] its rate, [subText] its toggle. */
@Composable
internal fun ExpandableInfoSheet(
    icon: ContentIcon,
    selectedId: Boolean,
    title: String,
    percentage: Double,
    description: String,
    subText: (Boolean) -> Unit,
    hideExpandCollapseIcon: Boolean,
    onContent: @Composable () -> Unit,
) = ExpandableInfoSheet(
    icon = icon,
    expanded = selectedId,
    title = title,
    amount = percentage,
    description = description,
    onExpandToggle = subText,
    hideExpandCollapseIcon = hideExpandCollapseIcon,
    content = onContent,
)

/** The slab table; [expanded] picks its header caption, as FeeItemList's isPositive. */
@Composable
internal fun SlabTable(currency: String, slabs: List<FeeSlab>, expanded: Boolean) =
    SlabTable(isPositive = expanded, currency = currency, slabs = slabs)

/** The link row under the fees. */
@Composable
internal fun ActionButton(onClick: () -> Unit) = ActionButton(onCLick = onClick)

/** The sheet's title bar; [showHelp] shows its actions part, as in FeeItemList. */
@Composable
internal fun showNavigationBar(title: String, showHelp: Boolean, onBackClick: () -> Unit) =
    showNavigationBar(title = title, showActions = showHelp, onBackClick = onBackClick)
