// Stand-in for the extended Material icon Rounded.ScreenRotation (not served): a placeholder vector.
package androidx.compose.material.icons.rounded

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.placeholderIcon
import androidx.compose.ui.graphics.vector.ImageVector

private var cached: ImageVector? = null

val Icons.Rounded.ScreenRotation: ImageVector
    get() = cached ?: placeholderIcon("Rounded.ScreenRotation").also { cached = it }
