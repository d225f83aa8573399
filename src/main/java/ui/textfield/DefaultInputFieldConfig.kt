/*
 * Holds a fixed set of colours and elevations for an input field and maps the field's enabled,
 * focus and error flags onto them. Icon tint, background and shadow come back as Compose animated
 * State, so a flag change moves toward the new target over several frames instead of jumping.
 * Stroke colours are picked directly and returned as a plain list. Each method has to be called
 * from composition, at a stable call site, because the animation state lives there. Equality and
 * hashing cover every constructor value, so configs built from equal values compare equal.
 */
package ui.textfield

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

class DefaultInputFieldConfig(
    val enabledBackgroundColor: Color,
    val disabledBackgroundColor: Color,
    val enabledIconTint: Color,
    val focusedIconTint: Color,
    val disabledIconTint: Color,
    val disabledStrokeColor: List<Color>,
    val errorStrokeColor: List<Color>,
    val focussedStrokeColor: List<Color>,
    val defaultStrokeColor: List<Color>,
    val unfocusedShadowElevation: Dp,
    val focusedShadowElevation: Dp
) : InputFieldConfig {

    @Composable
    override fun iconTint(enabled: Boolean, isFocussed: Boolean): State<Color> {
        // Disabled takes priority over focus. With enabled false the result is disabledIconTint
        // even when the field is focused, and only an enabled, focused field gets focusedIconTint.
        // The chosen colour is only the animation target.
        val iconTint = if (!enabled) {
            disabledIconTint
        } else if (isFocussed) {
            focusedIconTint
        } else enabledIconTint
        return animateColorAsState(iconTint, label = "icon_tint")
    }

    @Composable
    override fun strokeColors(enabled: Boolean, isError: Boolean, isFocused: Boolean): List<Color> {
        // The priority is disabled, then error, then focus. A disabled field with an error still
        // gets the disabled stroke, and an enabled, focused field with an error gets the error
        // stroke. The list is not animated, and InputField uses it as the colour stops of a
        // horizontal gradient.
        return when {
            !enabled -> disabledStrokeColor
            isError -> errorStrokeColor
            isFocused -> focussedStrokeColor
            else -> defaultStrokeColor
        }
    }

    @Composable
    override fun backgroundColor(enabled: Boolean): State<Color> {
        // The background depends on enabled alone, so focus and error never change it.
        return animateColorAsState(
            if (enabled) enabledBackgroundColor else disabledBackgroundColor, label = "bg_color"
        )
    }

    @Composable
    override fun shadowElevation(isFocused: Boolean): State<Dp> {
        // Focus alone chooses the elevation target, and the enabled flag is not consulted here.
        val shadowElevation = if (isFocused) focusedShadowElevation else unfocusedShadowElevation
        return animateDpAsState(shadowElevation, label = "shadow")
    }

    /**
     * The class check comes first, so an instance of another class is never equal to this one.
     * Every field is then compared in turn, and the stroke lists are compared by List equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as DefaultInputFieldConfig
        if (enabledBackgroundColor != other.enabledBackgroundColor) return false
        if (disabledBackgroundColor != other.disabledBackgroundColor) return false
        if (enabledIconTint != other.enabledIconTint) return false
        if (focusedIconTint != other.focusedIconTint) return false
        if (disabledIconTint != other.disabledIconTint) return false
        if (disabledStrokeColor != other.disabledStrokeColor) return false
        if (errorStrokeColor != other.errorStrokeColor) return false
        if (focussedStrokeColor != other.focussedStrokeColor) return false
        if (defaultStrokeColor != other.defaultStrokeColor) return false
        if (unfocusedShadowElevation != other.unfocusedShadowElevation) return false
        if (focusedShadowElevation != other.focusedShadowElevation) return false
        return true
    }

    /**
     * Folds all eleven fields with the multiply-by-31 scheme, in the same order as equals. This
     * keeps equal configs at equal hash codes.
     */
    override fun hashCode(): Int {
        var result = enabledBackgroundColor.hashCode()
        result = 31 * result + disabledBackgroundColor.hashCode()
        result = 31 * result + enabledIconTint.hashCode()
        result = 31 * result + focusedIconTint.hashCode()
        result = 31 * result + disabledIconTint.hashCode()
        result = 31 * result + disabledStrokeColor.hashCode()
        result = 31 * result + errorStrokeColor.hashCode()
        result = 31 * result + focussedStrokeColor.hashCode()
        result = 31 * result + defaultStrokeColor.hashCode()
        result = 31 * result + unfocusedShadowElevation.hashCode()
        result = 31 * result + focusedShadowElevation.hashCode()
        return result
    }
}
