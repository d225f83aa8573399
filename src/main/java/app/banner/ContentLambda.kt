/*
 * Holds a modifier, colour and column content so that invoking the object draws a bordered card
 * through ButtonComposables.coloredButton with those values.
 */
package app.banner

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class ContentLambda(
    val modifier: Modifier,
    val color: Color,
    val content: @Composable ColumnScope.() -> Unit
) {
    /**
     * Re-runs coloredButton with the resolved modifier and colour.
     */
    @Composable
    operator fun invoke() {
        ButtonComposables.coloredButton(modifier, color, content)
    }
}
