/*
 * Ready-made FourCorners presets: uniform dp corners, fully rounded ends at fifty percent, and
 * top-only rounding.
 */
package app.ui.shape

fun AllCorners(size: Float): FourCorners {
    // One instance is shared by all four corners.
    val corner = AbsoluteCornerSize(size)
    return FourCorners(corner, corner, corner, corner)
}

/**
 * Half the smaller side: a 100 by 40 shape gets a radius of 20 at every corner.
 */
val HalfRounded: FourCorners = PercentCornerSize(50.0f).let { FourCorners(it, it, it, it) }

fun TopCorners(topLeftSize: Float, topRightSize: Float): FourCorners =
    FourCorners(
        topLeft = AbsoluteCornerSize(topLeftSize),
        topRight = AbsoluteCornerSize(topRightSize),
        bottomRight = AbsoluteCornerSize(0.0f),
        bottomLeft = AbsoluteCornerSize(0.0f)
    )
