package app.loading

import androidx.compose.runtime.staticCompositionLocalOf

/** Whether the content a screen provides it to is still loading. */
class LoadingState(val isLoading: Boolean = false)

/** The loading state a screen provides to its sheets; nothing is loading unless one is provided. */
val LocalLoadingState = staticCompositionLocalOf { LoadingState() }
