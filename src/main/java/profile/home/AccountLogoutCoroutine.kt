package profile.home

import androidx.lifecycle.viewModelScope
import app.core.Outcome
import app.datastore.PreferenceKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

internal class AccountLogoutCoroutine(
    private val viewModel: AccountViewModel,
) {
    /**
     * Reads the stored GUID, then collects the logout flow on the IO dispatcher
     * in the view model's scope.
     */
    suspend fun performLogout() {
        // The GUID is read once, before logout starts, so the Success branch encrypts with the
        // value stored at that moment.
        val guid = viewModel.settings.flowSettings.getString(PreferenceKey.GuidKey.key)

        // launchIn returns at once, so performLogout does not wait for the result. flowOn moves
        // only the upstream logout work to IO, and the handler runs in the view model's scope.
        viewModel.userRepo
            .observeFeatures()
            .flowOn(Dispatchers.IO)
            .onEach { outcome -> LogoutResultCollector(viewModel, guid).handle(outcome) }
            .launchIn(viewModel.viewModelScope)
    }

    private class LogoutResultCollector(
        private val viewModel: AccountViewModel,
        private val guid: String?,
    ) {
        /**
         * Processes the three-state [Outcome] emitted by the logout flow:
         * - [Outcome.Loading]: marks the state as loading.
         * - [Outcome.Failure]: surfaces the error message to the UI.
         * - [Outcome.Success]: publishes the analytics event and signals logged-out state.
         */
        fun handle(item: Outcome<*, *>) {
            when (item) {
                Outcome.Loading -> {
                    viewModel.uiState.update { it.copy(isLoggingOut = true) }
                }

                is Outcome.Failure -> {
                    // Failure clears loading but leaves isLoggedOut as it was.
                    viewModel.uiState.update {
                        it.copy(
                            isLoggingOut = false,
                            errorMessage = item.message,
                        )
                    }
                }

                is Outcome.Success -> {
                    // Published before isLoggedOut is set, so the event goes out ahead of the
                    // logged-out state.
                    viewModel.analyticsPublisher.publish(
                        event = "logout_confirmed",
                    ) { guid?.let { addParam(it, "guid") } }
                    viewModel.uiState.update {
                        it.copy(isLoggingOut = false, isLogoutSuccess = true)
                    }
                }
            }
        }
    }
}
