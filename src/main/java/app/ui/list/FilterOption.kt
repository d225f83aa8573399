package app.ui.list

import filter.FilterKey
import filter.FilterType

class FilterOption(
    private val selectionType: FilterType,
    val keyName: String,
    private val title: String
) : FilterKey {
    /**
     * Identity is keyName alone, so options sharing a keyName share an id.
     */
    override fun getUniqueId(): String = keyName
    override fun getFilterType(): FilterType = selectionType
    override fun getTitle(): String = title
}
