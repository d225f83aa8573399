package theme

import androidx.compose.ui.graphics.Color

/** The slider thumb's fill, as the leverage slider reads it (colors.thumbColors.thumbFill). */
class ThumbColors(val thumbFill: Color)

/** The slider track's unfilled part, as the leverage slider reads it (colors.trackColors.trackFill). */
class TrackColors(val trackFill: Color)
