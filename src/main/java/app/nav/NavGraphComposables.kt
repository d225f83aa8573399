/*
 * Holds a reusable destination body that ignores its back stack entry and shows
 * ScreenWithViewModel, called with no arguments.
 */
package app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.ui.common.ScreenComposables.ScreenWithViewModel

object NavGraphComposables {

    val placeholderComposable: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        ScreenWithViewModel()
    }
}
