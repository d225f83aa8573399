// Stand-in for the extended Material icon Outlined.ChevronRight (not served): a placeholder vector.
package androidx.compose.material.icons.outlined

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.placeholderIcon
import androidx.compose.ui.graphics.vector.ImageVector

private var cached: ImageVector? = null

val Icons.Outlined.ChevronRight: ImageVector
    get() = cached ?: placeholderIcon("Outlined.ChevronRight").also { cached = it }
