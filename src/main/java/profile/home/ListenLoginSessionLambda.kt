/*
 * Records a login-session change in the shared UI state and refreshes isGlobalUser from
 * fetchKycStatus in the same update.
 */
package profile.home

import kotlinx.coroutines.flow.update

class ListenLoginSessionLambda(
    private val viewModel: AccountViewModel
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(loggedIn: Boolean) {
        viewModel.uiState.update {
            it.copy(
                isActiveSession = loggedIn,
                isGlobalUser = viewModel.user.fetchKycStatus()
            )
        }
    }
}
