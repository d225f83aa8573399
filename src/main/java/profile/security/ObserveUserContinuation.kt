/*
 * Copies the stored mobile number, when settings hold one, into the view model's UI state.
 */
package profile.security

import app.datastore.PreferenceKey
import kotlinx.coroutines.flow.update

internal suspend fun SecurityViewModel.observeUser() {
    settings.flowSettings.getString(PreferenceKey.MobileNoKey.key)?.let {
        uiState.update { state -> state.copy(mobileNo = it) }
    }
}
