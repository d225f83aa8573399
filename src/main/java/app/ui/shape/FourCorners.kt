package app.ui.shape

/** The four corner sizes of a rounded shape, clockwise from the top left. */
data class FourCorners(
    val topLeft: CornerSize,
    val topRight: CornerSize,
    val bottomRight: CornerSize,
    val bottomLeft: CornerSize
)
