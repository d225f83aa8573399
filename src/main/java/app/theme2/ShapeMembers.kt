package app.theme2

import androidx.compose.material3.Shapes
import androidx.compose.ui.graphics.Shape

/** Shapes by use, as callers read them; each is one of the theme's slots (see ShapeDefaults). */
val Shapes.card: Shape get() = medium

/** Text fields: the 8dp small slot. */
val Shapes.input: Shape get() = small

/** Text-line shimmer bars: the small slot. */
val Shapes.text: Shape get() = small

/** Bottom sheets: the extra-large slot, rounded on the top only. */
val Shapes.sheet: Shape get() = extraLarge

val Shapes.bottomSheet: Shape get() = extraLarge

/** Buttons: the small slot. */
val Shapes.button: Shape get() = small

/** Icon badges: fully rounded. */
val Shapes.rounded: Shape get() = androidx.compose.foundation.shape.CircleShape
