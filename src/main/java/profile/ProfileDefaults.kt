/*
 * Defines a composition local for ProfileConfig; reading it with no provider above throws
 * IllegalStateException.
 */
package profile

import androidx.compose.runtime.staticCompositionLocalOf

val ProfileLocal = staticCompositionLocalOf<ProfileConfig> {
    error("ProfileConfig not provided")
}
