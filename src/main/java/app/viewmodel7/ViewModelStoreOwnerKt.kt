/*
 * Exposes a composition local for the ViewModelStoreOwner and resolves the owner from it, falling
 * back to the view tree of the current LocalView.
 */
package app.viewmodel7

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import android.view.View
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalViewModelStoreOwner: ProvidableCompositionLocal<ViewModelStoreOwner?> = compositionLocalOf { null }

/** The owner provided through [LocalViewModelStoreOwner], else the one looked up from the current view. */
@OptIn(InternalComposeApi::class)
fun rememberViewModelStoreOwner(composer: Composer): ViewModelStoreOwner? {
    // The start and end calls must stay paired around both consume calls, or the composer's group
    // structure breaks.
    composer.startReplaceableGroup(-584162872)
    val owner = composer.consume(LocalViewModelStoreOwner)
    val result = owner
        ?: composer.consume(LocalView).findViewTreeViewModelStoreOwner()
    composer.endReplaceableGroup()
    return result
}
