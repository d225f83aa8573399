package app.ui.amount

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Pads the receiver by 6% of the given size.
internal class IconSizeModifier(
    private val scaleFactor: Float
) : (Modifier) -> Modifier {
    /**
     * For example, a scaleFactor of 100 gives 6.dp of padding on every side.
     */
    override fun invoke(modifier: Modifier): Modifier {
        return modifier.padding((0.06f * scaleFactor).dp)
    }
}
