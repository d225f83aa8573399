/*
 * Option row for the selection sheets that exposes FilterItem's fields, with uniqueId holding the
 * config entry's id as text.
 */
package declaration

import app.ui2.FilterItem

internal data class SheetDataType(
    override val title: String,
    override val uniqueId: String,
    override val iconRes: Int? = null,
    override val iconUrl: String? = null,
) : FilterItem {

    fun itemId() = uniqueId

    fun imageUrl() = iconUrl

    fun imageRes() = iconRes
}
