/*
 * Events sent to the UI; only UpdateTheme carries data.
 */
package app.core

import app.theme.ThemeMode

sealed interface UiEvent {
    data object UnauthorizedAccess : UiEvent
    data object FutureDowntime : UiEvent
    data class UpdateTheme(
        val data: ThemeMode
    ) : UiEvent
}
