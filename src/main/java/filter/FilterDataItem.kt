/*
 * Describes one filter entry: icon, key, options, search and back flags, and a callback taking the
 * picked option as Any.
 */
package filter

import androidx.annotation.DrawableRes
import app.ui2.FilterItem

data class FilterDataItem<T : FilterItem>(
    @DrawableRes val icon: Int,
    val key: FilterKey,
    val searchHint: String = "",
    val applyButtonText: String = "Apply",
    val filterOptions: List<T>,
    val allowSearch: Boolean,
    val allowBack: Boolean,
    val onFilterSelected: (Any) -> Unit = {},
)
