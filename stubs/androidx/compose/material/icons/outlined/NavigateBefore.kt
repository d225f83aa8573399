// Stand-in for the extended Material icon Outlined.NavigateBefore (not served): a placeholder vector.
package androidx.compose.material.icons.outlined

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.placeholderIcon
import androidx.compose.ui.graphics.vector.ImageVector

private var cached: ImageVector? = null

val Icons.Outlined.NavigateBefore: ImageVector
    get() = cached ?: placeholderIcon("Outlined.NavigateBefore").also { cached = it }
