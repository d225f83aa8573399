// Stand-in for Compose Material (M2) MaterialTheme, which is not served: reads the material3 theme.
package androidx.compose.material

import androidx.compose.material3.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle

/** The M2 type scale names the code reads, taken from the material3 scale. */
class Typography(val body1: TextStyle)

object MaterialTheme {
    val typography: Typography
        @Composable @ReadOnlyComposable
        get() = Typography(body1 = androidx.compose.material3.MaterialTheme.typography.bodyLarge)

    val shapes: Shapes
        @Composable @ReadOnlyComposable
        get() = androidx.compose.material3.MaterialTheme.shapes
}
