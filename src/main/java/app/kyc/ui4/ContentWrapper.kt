/*
 * Stacks a spacer of 12, a 1 dp full-width divider inset 16 dp on each side, and then the given
 * content, in a column centred horizontally.
 */
package app.kyc.ui4

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner.ColorBox
import app.banner.VerticalSpacer
import app.theme2.StyleLocal

internal class ContentWrapper(private val content: @Composable () -> Unit) {
    /**
     * Because the operator is on invoke, an instance is called like a composable function, as in
     * ContentWrapper(content)().
     */
    @Composable operator fun invoke() {
        Column(modifier = Modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            VerticalSpacer(12)
            ColorBox(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).height(1.dp),
                color = StyleLocal.current.colors.stroke.primary,
            )
            // The content comes after the divider, so the divider separates it from whatever sits
            // above the wrapper.
            this@ContentWrapper.content()
        }
    }
}
