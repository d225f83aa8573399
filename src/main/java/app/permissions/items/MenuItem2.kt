/*
 * Holds one filter entry's title, id, optional icon and optional subtitle.
 */
package app.permissions.items

import app.ui2.FilterItem

class MenuItem2(
    override val title: String,
    override val uniqueId: String,
    override val icon: Int? = null,
    override val subtitle: String? = null,
) : FilterItem
