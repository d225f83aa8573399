/*
 * Stores the latest country feature config in the UI state. When Brave rewards are allowed and a
 * session is active, it starts collecting the Brave wallet connection status into
 * LoadBraveStatusLambda.
 */
package profile.home

import androidx.lifecycle.viewModelScope
import app.country.CountryFeatureConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class ObserveDataLambda(
    private val viewModel: AccountViewModel
) : suspend (CountryFeatureConfig?) -> Unit {

    override suspend fun invoke(featureConfig: CountryFeatureConfig?) {
        viewModel.uiState.update { it.copy(config = featureConfig) }

        val isAllowed = featureConfig?.feature?.isBraveRewardAllowed == true
        // The session is read once here, so a later login does not start the collection until a
        // new config arrives.
        if (isAllowed && viewModel.uiState.value.isActiveSession) {
            // flowOn moves only the repository flow to IO; the onEach handler runs in
            // viewModelScope's context.
            val flow = viewModel.extraRepo.isBraveWalletConnected().flowOn(
                Dispatchers.IO
            )
            flow.onEach(LoadBraveStatusLambda(viewModel))
                .launchIn(scope = viewModel.viewModelScope)
        }
    }
}
