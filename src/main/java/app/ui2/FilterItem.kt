package app.ui2

/**
 * One selectable option of a filter, sort or selection sheet: shown by title, told apart by
 * uniqueId, with an optional drawable (iconRes/icon), image URL and subtitle.
 */
interface FilterItem {
    val title: String
    val uniqueId: String
    val iconRes: Int? get() = null
    val iconUrl: String? get() = null
    val icon: Int? get() = null
    val subtitle: String? get() = null
}
