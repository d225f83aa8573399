// Stand-in support for the extended Material icons, which are not served: each missing icon is a
// plain placeholder vector, one solid rounded square.
package androidx.compose.material.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

internal fun placeholderIcon(name: String): ImageVector =
    ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f).path(fill = SolidColor(Color.Black)) {
        moveTo(6f, 4f)
        horizontalLineTo(18f)
        quadTo(20f, 4f, 20f, 6f)
        verticalLineTo(18f)
        quadTo(20f, 20f, 18f, 20f)
        horizontalLineTo(6f)
        quadTo(4f, 20f, 4f, 18f)
        verticalLineTo(6f)
        quadTo(4f, 4f, 6f, 4f)
        close()
    }.build()
