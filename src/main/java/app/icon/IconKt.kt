/*
 * Renders an Icon filled with a brush instead of a flat tint. Icon dispatches on the sealed type
 * to a drawable or a vector helper. Each helper draws the Material icon, then paints the brush
 * over it with SrcIn, so only the icon's opaque pixels take the brush's colours. The raw-form
 * overload wraps the same call in composeValue with an explicit composer and turns a null modifier
 * into Modifier.
 */
package app.icon

import androidx.compose.material3.Icon
import app.coin.composition.composeValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource

@Composable
fun Icon(icon: Icon, brush: Brush, modifier: Modifier = Modifier, contentDescription: String? = null) {
    // The when covers both Icon subclasses, so it needs no else branch.
    when (icon) {
        is Icon.Drawable -> BrushIcon(icon.id, brush, modifier, contentDescription)
        is Icon.Vector -> ImageVectorIcon(icon.imageVector, brush, modifier, contentDescription)
    }
}

@Composable
fun BrushIcon(iconId: Int, brush: Brush, modifier: Modifier = Modifier, contentDescription: String? = null) {
    // The 0.99 alpha layer keeps the SrcIn blend confined to the icon
    val shaderModifier = modifier.graphicsLayer(alpha = 0.99f)
        .drawWithContent {
            // Content must come first, because SrcIn keeps the brush only where pixels already
            // exist; drawing the rect first would leave nothing to mask, and the icon would show
            // unfilled.
            drawContent()
            drawRect(brush, blendMode = BlendMode.SrcIn)
        }
    Icon(painterResource(iconId), contentDescription, shaderModifier)
}

@Composable
fun ImageVectorIcon(imageVector: ImageVector, brush: Brush, modifier: Modifier = Modifier, contentDescription: String? = null) {
    // Same layer-and-SrcIn steps as BrushIcon, but applied to a vector rather than a painter
    // resource.
    val shaderModifier = modifier.graphicsLayer(alpha = 0.99f)
        .drawWithContent {
            drawContent()
            drawRect(brush, blendMode = BlendMode.SrcIn)
        }
    Icon(imageVector, contentDescription, shaderModifier)
}

/** Icon in raw form (composer and changed passed by hand); a null modifier is Modifier. */
@JvmName("IconRaw")
fun Icon(icon: Icon, brush: Brush, modifier: Modifier?, contentDescription: String?, composer: Composer, contentNumber: Int, defaults: Int) =
    composeValue(composer) { app.icon.Icon(icon, brush, modifier ?: Modifier, contentDescription) }
