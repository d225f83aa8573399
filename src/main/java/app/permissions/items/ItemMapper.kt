/*
 * Converts filter pairs and actions into MenuItem2 entries, and turns a chosen entry back into a
 * key-value action.
 */
package app.permissions.items

import account.data.FilterData
import app.icon.ColorPalette

fun FilterData.FilterPairData.toMenuItem() = MenuItem2(
    title = "$baseAsset | $quoteAsset",
    uniqueId = pair,
    subtitle = iconURL
)

/**
 * Only the keys "buy" and "sell" get an icon; every other key gets none.
 */
fun FilterData.KeyValue.toMenuItemFromAction() = MenuItem2(
    title = value,
    uniqueId = key,
    icon = when (key) {
        "buy" -> ColorPalette.buyIcon
        "sell" -> ColorPalette.sellIcon
        else -> null
    }
)

fun MenuItem2.toActionModel() = FilterData.KeyValue(
    key = this.uniqueId,
    value = this.title
)
