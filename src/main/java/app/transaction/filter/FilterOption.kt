package app.transaction.filter

import app.ui2.FilterItem

/** One selectable pack or transaction type in the transaction filters; [id] is what the search sends. */
data class FilterOption(
    val id: String,
    override val title: String,
) : FilterItem {
    override val uniqueId: String get() = id

    /** The chip text of this option: its title. */
    val label: String get() = title
}
