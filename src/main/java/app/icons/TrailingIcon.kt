package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.ui.graphics.vector.ImageVector

/** The chevron at the end of a row that opens a further choice. */
val TrailingIcon: ImageVector get() = Icons.AutoMirrored.Filled.KeyboardArrowRight
