package app.settings

import androidx.compose.runtime.staticCompositionLocalOf

/** How amounts are shown: approximate amounts carry a "~" (see app.amount.renderCoinItem). */
data class DisplaySettings(val isApproximate: Boolean = false)

/** Exact amounts carry no "~" (read as LocalAmountMode.current.isExact in app.amount). */
val DisplaySettings.isExact: Boolean get() = !isApproximate

/** The display settings in force; exact amounts unless a screen provides otherwise. */
val LocalDisplaySettings = staticCompositionLocalOf { DisplaySettings() }
