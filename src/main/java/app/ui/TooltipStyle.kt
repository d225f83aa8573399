package app.ui

import android.graphics.Typeface

/**
 * How a [TooltipPopup] looks: its text, text colour, size (px) and typeface, the background colour
 * and corner radius (px) of its bubble, and the padding (px) around the text.
 */
data class TooltipStyle(
    val text: CharSequence?,
    val textColor: Int,
    val textSize: Float,
    val typeface: Typeface?,
    val backgroundColor: Int,
    val cornerRadius: Float,
    val paddingLeft: Int,
    val paddingTop: Int,
    val paddingRight: Int,
    val paddingBottom: Int
)
