package app.ui.animation

import android.content.Context
import androidx.compose.runtime.mutableStateOf

/**
 * State holder for shake animations; holds the current shake configuration.
 */
class ShakeState(
    val context: Context,
) {
    /**
     * Null means no shake; each new, unequal config restarts the animation.
     */
    val _config = mutableStateOf<ShakeConfig?>(null)
}
