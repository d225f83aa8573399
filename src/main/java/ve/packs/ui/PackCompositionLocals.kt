/*
 * Declares composition locals for the user configuration, which defaults to UserConfig.DEFAULT,
 * and for the analytics publisher, which defaults to null.
 */
package ve.packs.ui

import app.setup.AnalyticsPublisher
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import ui2.UserConfig

object PackCompositionLocals {
    val uiThemeLocal = staticCompositionLocalOf<UserConfig?> { UserConfig.DEFAULT }
    val analyticsLocal = compositionLocalOf<AnalyticsPublisher?> { null }
}
