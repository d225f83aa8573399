/*
 * Composition local that falls back to a default ShakeConfig.
 */
package app.ui.animation

import androidx.compose.runtime.staticCompositionLocalOf

val defaultProvider = staticCompositionLocalOf { ShakeConfig() }
