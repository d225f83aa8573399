package theme

import androidx.compose.ui.graphics.Color

/** Surface colours as callers read them (colors.surface.primary ...), from FunctionalColors. */
class SurfaceColors(val primary: Color, val secondary: Color, val background: Color, val border: Color) {
    val variant: Color get() = secondary
    val subtle: Color get() = secondary
    val elevated: Color get() = primary
    val main: Color get() = primary
    val base: Color get() = primary
    val cardBackground: Color get() = primary
    val stroke: Color get() = border
    val cardBorder: Color get() = border
    fun secondary(): Color = secondary
    fun subtle(): Color = secondary
    fun muted(): Color = secondary
    fun raised(): Color = primary
    fun fill(): Color = primary
    fun normal(): Color = primary
    fun container(): Color = background
    fun backgroundColor(): Color = background
    fun card(): Color = primary
    fun border(): Color = border
    fun background(): Color = background
}

/** Accent colours (colors.accent.primary); container is the muted accent. */
class AccentColors(
    val primary: Color,
    val container: Color,
    val onProfit: Color = primary,
    val onLoss: Color = primary,
    val onNeutral: Color = primary,
    val info: Color = primary,
    val profitBorder: Color = onProfit,
    val lossBorder: Color = onLoss,
    val neutralBorder: Color = onNeutral
) {
    val profit: Color get() = onProfit
    val loss: Color get() = onLoss
    val neutral: Color get() = onNeutral
    val highlight: Color get() = primary
    val accent: Color get() = primary
    val icon: Color get() = primary
    val value: Color get() = primary
    fun primary(): Color = primary
    fun variant(): Color = primary
    fun strong(): Color = primary
    fun light(): Color = container
    val subtle: Color get() = container
}

/** A pair of colours read as X.primary / X.secondary (colors.toolbar, colors.iconButton). */
class ToneColors(val primary: Color, val secondary: Color)

/** Divider colours (colors.divider.primary); all are the stroke colour. */
class DividerColors(val primary: Color) {
    val secondary: Color get() = primary
    val color: Color get() = primary
    fun primary(): Color = primary
    fun secondary(): Color = primary
    fun color(): Color = primary
    fun toColor(): Color = primary
}

/** Stroke colours read as colors.border.X / colors.outline.X; the scheme has one stroke colour. */
class StrokeTones(val primary: Color) {
    val secondary: Color get() = primary
    val tertiary: Color get() = primary
    val divider: Color get() = primary
    val subtle: Color get() = primary
    val light: Color get() = primary
    val strong: Color get() = primary
    val regular: Color get() = primary
    val normal: Color get() = primary
    val variant: Color get() = primary
    val surface: Color get() = primary
    val main: Color get() = primary
    val border: Color get() = primary
    val base: Color get() = primary
    fun subtle(): Color = primary
    fun strong(): Color = primary
    fun strokeColor(): Color = primary
}

/** Neutral colours (colors.neutral.X): text primary/secondary, the surface and the stroke. */
class NeutralColors(val primary: Color, val secondary: Color, val surface: Color, val border: Color, val primaryContainer: Color) {
    val value: Color get() = primary
    val text: Color get() = primary
    val strong: Color get() = primary
    val base: Color get() = primary
    val muted: Color get() = secondary
    val dark3: Color get() = secondary
    fun base(): Color = primary
    fun surface(): Color = surface
    fun border(): Color = border
}

/**
 * Status colours (colors.status.X), from the toast colours: profit/success are the success accent,
 * loss/failed the error accent, neutral the info accent; X-Background and X-Text are the toast's
 * background and message colours. pending is the functional warning colour.
 */
class StatusColors(toast: ToastColors, val pending: Color) {
    val success: Color = toast.successAccent
    val profit: Color get() = success
    val positive: Color get() = success
    val profitText: Color = toast.successMessage
    val profitBackground: Color = toast.successBackground
    val loss: Color = toast.errorAccent
    val negative: Color get() = loss
    val failed: Color get() = loss
    val lossText: Color = toast.errorMessage
    val lossBackground: Color = toast.errorBackground
    val neutral: Color = toast.infoAccent
    val refunded: Color get() = neutral
    val neutralText: Color = toast.infoMessage
    val neutralBackground: Color = toast.infoBackground
}

/**
 * The scheme's "gradient" colours as callers read them (colors.gradient.color ...): color is the
 * surface, the accent forms are the accent colour and border the stroke.
 */
class GradientTints(val color: Color, val accent: Color, val border: Color) {
    fun accent(): Color = accent
    fun start(): Color = accent
    fun tint(): Color = accent
    fun brush(): androidx.compose.ui.graphics.Brush = androidx.compose.ui.graphics.SolidColor(accent)
}

/** Trend colours (colors.trend.X): up is the success accent, down the error accent. */
class TrendColors(val positive: Color, val negative: Color, val neutral: Color) {
    fun positive(): Color = positive
    fun negative(): Color = negative
    fun neutral(): Color = neutral
}

/** Highlight colours (colors.highlight.X): active is the accent, inactive the muted secondary. */
class HighlightColors(val active: Color, val inactive: Color, val error: Color)

/** Buy/sell colours (colors.trade.X). */
class TradeColors(val buy: Color, val sell: Color)

/** Input field colours (colors.field.X), from the input group and the stroke. */
class FieldColors(val background: Color, val stroke: Color, val subtle: Color) {
    val base: Color get() = background
    val alternateBackground: Color get() = subtle
    val disabledStroke: Color get() = subtle
}

/** Feedback colours (colors.feedback.X), from the toast colours. */
class FeedbackColors(toast: ToastColors) {
    val successIcon: Color = toast.successAccent
    val successBackground: Color = toast.successBackground
    val errorIcon: Color = toast.errorAccent
    val errorBackground: Color = toast.errorBackground
    val infoIcon: Color = toast.infoAccent
    val infoBackground: Color = toast.infoBackground
}

/** State colours (colors.state.X): error is the error accent, focused the accent. */
class StateColors(val error: Color, val focused: Color)

/** Error colours (colors.error.X): the error accent and the error message colour. */
class ErrorColors(val main: Color, val text: Color)

/** Indicator dots (colors.indicator.X): active is the accent, positive/negative the trend colours. */
class IndicatorColors(val active: Color, val inactive: Color, val positive: Color, val negative: Color) {
    val color: Color get() = active
    fun color(): Color = active
}

/** Toggle controls (colors.control.X): the accent when enabled, the muted secondary when disabled. */
class ControlColors(val enabled: Color, val disabled: Color, val icon: Color)
