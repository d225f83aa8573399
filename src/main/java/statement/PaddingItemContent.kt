/*
 * Composable object that, when invoked, adds a vertical Spacer 12 dp tall.
 */
package statement

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object PaddingItemContent {
    @Composable
    operator fun invoke() {
        // Fixed height only; the spacer gets no width modifier.
        Spacer(Modifier.height(12.dp))
    }
}
