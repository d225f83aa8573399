/*
 * Stores the theme's value under UiThemeModeKey in the view model's settings; it suspends, so
 * callers must launch it.
 */
package profile.home

import app.datastore.PreferenceKey
import app.theme.ThemeMode

class UpdateUiThemeAction(
    private val viewModel: AccountViewModel,
    private val theme: ThemeMode,
) {
    suspend operator fun invoke() =
        viewModel.settings.setData(PreferenceKey.UiThemeModeKey, theme.value)
}
