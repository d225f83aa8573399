/*
 * One selectable row: an optional drawable and icon URL, a title and its ItemType.
 */
package app.selection

import androidx.annotation.DrawableRes

data class QuantityTypeItem(
    @DrawableRes val icon: Int?,
    val title: String,
    val iconURL: String?,
    val type: ItemType
)
