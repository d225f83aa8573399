/*
 * Holds one shared lazy-list item lambda that draws a 180.dp spacer; BuySellScreen passes it as
 * its last item.
 */
package jalterel.buysell

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object SpacerHolder {
    val spacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(180.dp))
    }
}
