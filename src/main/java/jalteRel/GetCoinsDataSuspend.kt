/*
 * Closes a coin sync by clearing syncCoinInProgress in the shared state, and adds an error only
 * depending on the quote repository's limit check.
 */
package jalteRel

import kotlinx.coroutines.flow.update

internal class GetCoinsDataSuspend(private val useCase: JalteRelUseCaseImpl) {
    suspend operator fun invoke() {
        when {
            // When isLimitReached returns false, it sets a fixed error, clears info and drops both
            // loading flags; otherwise it resets only the sync flag.
            !useCase.qtRepo.isLimitReached() -> useCase.stateFlow.update { state ->
                state.copy(
                    errorMessage = "An error has occurred, please try again.",
                    info = null,
                    isLoading = false,
                    syncCoinInProgress = false
                )
            }
            else -> {
                // If limit is reached we don't send any error into UI
                useCase.stateFlow.update { state ->
                    state.copy(
                        syncCoinInProgress = false
                    )
                }
            }
        }
    }
}
