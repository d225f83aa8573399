/*
 * Holds one settings row: icon, title, tap action, optional coloured tag and loading flag.
 */
package app.settings

import app.banner.StatusColor

data class MenuItem(
    val icon: Int,
    val title: String,
    val onClick: () -> Unit,
    val tag: Pair<String, StatusColor> ?=null,
    val isLoading: Boolean = false)
