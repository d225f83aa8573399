package app.selection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.coin.composition.composeValue

/** SurfaceContainer.kt's composables as restart lambdas name them (`SurfaceContainer.`). */
object SurfaceContainer {
    /**
     * ContentSurface in raw form (its arguments, composer, changed, defaults), for the restart lambda
     * that passes the composer by hand: content is the compiled form of its column content. Defaults
     * bits 1, 2, 4 and 8 mean the defaults of modifier, isSelected, contentPadding and verticalArrangement.
     */
    @Suppress("UNCHECKED_CAST")
    fun ContentSurface(
        modifier: Modifier, isSelected: Boolean, contentPadding: Any?, verticalArrangement: Any?,
        content: (Any?, Composer, Int) -> Unit, composer: Composer, changed: Int, defaults: Int,
    ) = composeValue(composer) {
        app.selection.ContentSurface(
            if (defaults and 1 != 0) Modifier else modifier,
            defaults and 2 == 0 && isSelected,
            if (defaults and 4 != 0) PaddingValues(12.dp) else contentPadding as PaddingValues,
            if (defaults and 8 != 0) Arrangement.Top else verticalArrangement as Arrangement.Vertical,
            content as @Composable ColumnScope.() -> Unit,
        )
    }
}
