package app.icon

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.ui.graphics.vector.ImageVector

/** The right-pointing chevron drawn at the end of clickable card headers. */
val ChevronIcon: ImageVector get() = Icons.AutoMirrored.Filled.KeyboardArrowRight
