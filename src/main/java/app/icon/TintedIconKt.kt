/*
 * Draws an Icon tinted with a single colour, which defaults to the local content colour, and can
 * add uniform padding. A size of -1 dp means no custom size. Any other value, including zero,
 * applies padding of that size through applyIf, using a remembered PaddingModifier. The raw-form
 * overload converts a float dp and a raw colour value, so passing -1 there also skips the padding.
 */
package app.icon

import androidx.compose.material3.Icon
import app.coin.composition.composeValue
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.util.applyIf

@Composable
fun TintedIcon(
    icon: Icon,
    modifier: Modifier = Modifier,
    size: Dp = (-1).dp,
    contentDescription: String? = null,
    tint: Color = LocalContentColor.current
) {
    // Size becomes padding, not icon size: for example, 4.dp adds 4 dp on every side.
    val hasCustomSize = size != (-1).dp
    when (icon) {
        is Icon.Drawable -> {
            val painter = painterResource(icon.id)
            // Keyed on size, so the same PaddingModifier is reused across recompositions until
            // size changes.
            val myPaddingModifier = remember(size) { PaddingModifier(size) }

            Icon(
                painter,
                contentDescription,
                modifier.applyIf(
                    hasCustomSize,
                    myPaddingModifier
                ),
                tint
            )
        }

        is Icon.Vector -> {
            // Each when branch keeps its own remembered instance, keyed on size in the same way.
            val myPaddingModifier = remember(size) {
                PaddingModifier(size)
            }
            Icon(
                icon.imageVector,
                contentDescription,
                modifier.applyIf(
                    hasCustomSize,
                    myPaddingModifier
                ),
                tint
            )
        }
    }
}

/**
 * TintedIcon in raw form (composer and changed passed by hand): size is in dp, tint a raw colour
 * value, a null modifier is Modifier.
 */
fun TintedIcon(icon: Icon, modifier: Modifier?, size: Float, contentDescription: String?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
    composeValue(composer) { TintedIcon(icon, modifier ?: Modifier, size.dp, contentDescription, Color(tint.toULong())) }
