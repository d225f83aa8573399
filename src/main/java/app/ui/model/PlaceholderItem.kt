package app.ui.model

/** A blank row of a list: [height] in dp. */
data class PlaceholderItem(val height: Int)
