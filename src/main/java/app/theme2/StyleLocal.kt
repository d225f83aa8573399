package app.theme2

import androidx.compose.runtime.staticCompositionLocalOf

object StyleLocal {
    /**
     * Reading this without a provider throws. Because it is static, providing a new value
     * recomposes the whole subtree below.
     */
    val localStyle = staticCompositionLocalOf<Style> { error("No Style provided") }
}
