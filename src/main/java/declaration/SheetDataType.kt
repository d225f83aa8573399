package declaration

import app.ui2.FilterItem

/**
 * The filter item id is uniqueId; both icon sources may be null.
 */
internal data class SheetDataType(
    override val title: String,
    val uniqueId: String,
    val iconRes: Int? = null,
    val iconUrl: String? = null,
) : FilterItem {

    override fun itemId() = uniqueId

    override fun imageUrl() = iconUrl

    override fun imageRes() = iconRes
}
