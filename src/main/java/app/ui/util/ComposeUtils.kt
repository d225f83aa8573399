package app.ui.util

import androidx.compose.ui.Modifier
import I0.Y_2
import e1.z_2
import j1.A_2

/**
 * Applies modifier to a fresh Modifier, not to this, then appends it; a false condition returns
 * this unchanged.
 */
inline fun Modifier.applyIf(
    condition: Boolean,
    modifier: (Modifier) -> Modifier
): Modifier {
    return if (condition) then(modifier(Modifier)) else this
}

/**
 * A two-entry list holding the same color twice.
 */
fun colorPair(color: Y_2): List<Y_2> {
    return listOf(color, color)
}

/**
 * The three style helpers differ only in the A_2 member passed.
 */
inline fun z_2.withDefaultTextStyle(): z_2 =
    z_2.b(0, 16777211, 0L, 0L, 0L, 0L, null, this, null, A_2.i, null)

inline fun z_2.withTitleTextStyle(): z_2 =
    z_2.b(0, 16777211, 0L, 0L, 0L, 0L, null, this, null, A_2.h, null)

inline fun z_2.withLabelTextStyle(): z_2 =
    z_2.b(0, 16777211, 0L, 0L, 0L, 0L, null, this, null, A_2.e, null)
