package feature.future.wallet

import filter.FilterKey
import filter.FilterType

class SelectionOption(
    private val selectionType: FilterType,
    private val keyName: String,
    private val title: String,
) : FilterKey {
    /**
     * keyName is the unique id, so two options with the same keyName count as the same filter key.
     */
    override fun getUniqueId() = keyName
    override fun getFilterType() = selectionType
    override fun getTitle() = title
}
