/*
 * Adapts a filter type, a key string and a title to FilterKey, using the key string as the unique
 * id.
 */
package feature.future.wallet

import filter.FilterKey
import filter.FilterType

class SelectionOption(
    private val selectionType: FilterType,
    private val keyName: String,
    override val title: String,
) : FilterKey {
    override val uniqueId get() = keyName
    override val filterType get() = selectionType
}
