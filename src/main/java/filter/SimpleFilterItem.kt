/*
 * Minimal filter option carrying only a title and id, with no subtitle or icon.
 */
package filter

import app.ui2.FilterItem

class SimpleFilterItem(override val title: String, override val uniqueId: String) :
    FilterItem {
    override val subtitle: String? = null
    override val iconRes: Int? = null
}
