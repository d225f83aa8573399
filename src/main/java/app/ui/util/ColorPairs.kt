package app.ui.util

import androidx.compose.ui.graphics.Color

/** colorPair in receiver form: a two-entry list holding this colour twice. */
fun Color.colorPair(): List<Color> = colorPair(this)
