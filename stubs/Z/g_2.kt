// Plain stand-in for a library's R8-renamed entry point (Compose's Spacer) as post-compiler code calls it (not served here).
package Z

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.coin.composition.composeValue

/** R8's name for Compose's Spacer as a post-compiler caller calls it (`jalterel/buysell/FavoriteIconButton`'s shimmer). */
object g_2 {
    fun a(modifier: Modifier, composer: Composer, changed: Int) = composeValue(composer) { Spacer(modifier) }
}
