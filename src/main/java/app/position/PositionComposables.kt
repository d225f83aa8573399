/*
 * Holds two reusable lazy-list item bodies: one draws an empty ZCard for each index, and one shows
 * ErrorState stretched to the parent's full height.
 */
package app.position

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.orders.ErrorState
import app.banner.ZCard

object PositionComposables {
    // items { } block
    val itemsLambda: @Composable LazyItemScope.(Int) -> Unit = { ZCard(Modifier) {} }

    // item { } block
    val itemLambda: @Composable LazyItemScope.() -> Unit = {
        ErrorState(modifier = Modifier.fillParentMaxHeight())
    }
}
