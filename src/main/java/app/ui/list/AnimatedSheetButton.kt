/*
 * Wraps the filter apply button, padded 16dp at the sides and bottom, in a class invoked as a
 * composable with an AnimatedVisibilityScope. Pressing the button calls showSheet on the held
 * filterState.
 */
package app.ui.list

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class AnimatedSheetButton(val filterState:FilterState){
    @Composable
    operator fun invoke(scope:AnimatedVisibilityScope){
        // Keyed on filterState, so the same callback instance is kept across recompositions until
        // a different state object is passed.
        val showSheetFunction=remember(filterState) { ShowSheetFunction(filterState) }
        FilterApplyButton(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp),
            onButtonClick = showSheetFunction,
        )
    }
}
