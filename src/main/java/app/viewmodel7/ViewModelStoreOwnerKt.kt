package app.viewmodel7

import androidx.compose.runtime.Composer
import android.view.View
import androidx.compose.ui.platform.K_2
import androidx.lifecycle.f0_2
import androidx.lifecycle.h0_2
import q0.M_2
import q0.z_2

/**
 * The default yields null, so reads with no provided owner fall back to the view.
 */
val LocalViewModelStoreOwner: M_2 = z_2.c { null }

/** The owner provided through [LocalViewModelStoreOwner], else the one looked up from the current view. */
fun rememberViewModelStoreOwner(composer: Composer): f0_2? {
    composer.startReplaceableGroup(-584162872)
    // With no provided owner, the view-based lookup decides the result.
    val owner = composer.consume(LocalViewModelStoreOwner) as f0_2?
    val result = owner
        ?: h0_2.a(composer.consume(K_2.f_4) as View)
    composer.endReplaceableGroup()
    return result
}
