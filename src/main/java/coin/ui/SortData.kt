/*
 * Holds one sort choice's label and id as a FilterItem; icons default to null.
 */
package coin.ui

import app.ui2.FilterItem

data class SortData(
    override val title: String,
    override val uniqueId: String,
    override val iconRes: Int? = null,
    override val iconUrl: String? = null,
) : FilterItem
