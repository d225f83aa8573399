package app.orders

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.futures.enums.LiquidityRole
import app.theme2.StyleLocal
import app.ui.util.withTitleTextStyle
import feature.future.underscoreToSpaces

/**
 * Content of a pair order info header: shows the name of [side] with underscores
 * replaced by spaces.
 *
 * @param side The side whose name is shown.
 */
class PairOrderInfoHeaderContent(
    val side: LiquidityRole
) {
    /**
     * As a RowScope extension, it can only be called from inside a Row's content.
     */
    @Composable
    operator fun RowScope.invoke() {
        // Text comes from the constant's name, so renaming a constant changes what is shown; a
        // name like A_B would show "A B".
        Text(
            text = side.name.underscoreToSpaces(),
            color = StyleLocal.localStyle.current.colors.text.primary,
            style = StyleLocal.localStyle.current.typography.heading.withTitleTextStyle()
        )
    }
}
