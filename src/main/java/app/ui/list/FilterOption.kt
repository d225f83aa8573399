/*
 * A filter key whose unique id is its key name and whose filter type is the given selection type.
 */
package app.ui.list

import filter.FilterKey
import filter.FilterType

class FilterOption(
    private val selectionType: FilterType,
    val keyName: String,
    override val title: String
) : FilterKey {
    override val uniqueId: String get() = keyName
    override val filterType: FilterType get() = selectionType
}
