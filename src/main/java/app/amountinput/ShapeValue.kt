package app.amountinput

import androidx.compose.material3.Shapes
import androidx.compose.ui.graphics.Shape

/** The shape of the summary card's placeholder boxes (read as `style.shape.value`): the small shape, as the style's
 * fields, buttons and text placeholders use (`app.theme2.ShapeMembers`). */
internal val Shapes.value: Shape get() = small
