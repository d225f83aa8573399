package theme

import androidx.compose.ui.graphics.Color

/** Surface colours as callers read them (colors.surface.primary ...), from FunctionalColors. */
class SurfaceColors(val primary: Color, val secondary: Color, val background: Color, val border: Color) {
    val variant: Color get() = secondary
    val subtle: Color get() = secondary
    val elevated: Color get() = primary
}

/** Accent colours (colors.accent.primary); container is the muted accent. */
class AccentColors(val primary: Color, val container: Color)

/** Divider colours (colors.divider.primary); all are the stroke colour. */
class DividerColors(val primary: Color) {
    val secondary: Color get() = primary
    val color: Color get() = primary
}
