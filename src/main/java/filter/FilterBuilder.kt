package filter

import app.ui2.FilterItem

/**
 * Items are kept in the order they are added.
 */
class FilterBuilder {
    val items = arrayListOf<FilterDataItem<*>>()
    var allowMultiple: Boolean = false
    // When true the sheet keeps the picks made in it instead of starting from the applied filters
    var keepSelection: Boolean = false
    fun addFilter(
        icon: Int,
        key: FilterKey,
        allowBack: Boolean = true,
        allowMultiple: Boolean = false,
        onFilterSelected: (FilterItem) -> Unit = {},
    ) {
        // Each call overwrites this, so it holds only the last addFilter call's value.
        // addSearchableFilter leaves it unchanged.
        this.allowMultiple = allowMultiple
        // Starts with no options and search off.
        val defaultData = FilterDataItem(
            icon = icon,
            key = key,
            filterOptions = listOf<FilterItem>(),
            allowSearch = false,
            allowBack = allowBack,
            // The data item holds an untyped callback; forward to the typed one.
            onFilterSelected = { onFilterSelected(it as FilterItem) },
        )
        items.add(defaultData)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : FilterItem> addSearchableFilter(
        icon: Int,
        key: FilterKey,
        filterOptions: List<T>,
        allowSearch: Boolean = false,
        allowBack: Boolean = true,
        searchHint: String = "",
        onFilterSelected: (T) -> Unit = {},
    ) {
        val defaultData = FilterDataItem(
            icon = icon,
            key = key,
            searchHint = searchHint,
            filterOptions = filterOptions,
            allowSearch = allowSearch,
            allowBack = allowBack,
            // The data item holds an untyped callback; forward to the typed one.
            onFilterSelected = { onFilterSelected(it as T) },
        )
        items.add(defaultData)
    }


}
