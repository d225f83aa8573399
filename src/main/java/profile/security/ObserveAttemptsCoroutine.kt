/*
 * Writes remainingAttempts into the view model's UI state from a used-attempt count, clearing it
 * when the count is null or zero.
 */
package profile.security

import kotlinx.coroutines.flow.update

internal suspend fun observeAttempts(attempts: Int?, viewModel: SecurityViewModel) {
    if (attempts != null && attempts != 0) {
        // Remaining attempts out of a total of 3
        viewModel.uiState.update {
            // Example: attempts 1 gives 3 - 1 = 2 remaining.
            it.copy(
                remainingAttempts = 3 - attempts
            )
        }
    } else {
        viewModel.uiState.update { it.copy(remainingAttempts = null) }
    }
}
