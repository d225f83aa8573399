package profile.security

import app.core.Outcome
import app.core.orFalse
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import ui2.Marker as ProgressState

internal class VerifyOtpContinuation(
    private val viewModel: SecurityViewModel,
    private val otp: String,
) {
    suspend operator fun invoke() {
        // Throws a NullPointerException before any request is sent if data is still null.
        val isOngoingTransaction = viewModel.uiState.value.data!!
        // collectLatest cancels a handler that is still running when the next Outcome arrives;
        // these handlers only update state.
        viewModel.walletRepo.confirmOngoingTransactionWithPin(
            otp,
            isOngoingTransaction,
        ).collectLatest { response ->
            when (response) {
                is Outcome.Failure -> {
                    // A null errorData counts as false, so isOtpError is set only when the failure
                    // reports it.
                    viewModel.uiState.update {
                        it.copy(
                            verificationProgress = ProgressState.Failure,
                            errorMessage = response.message,
                            isOtpError = response.errorData.orFalse()
                        )
                    }
                }

                Outcome.Loading -> {
                    viewModel.uiState.update {
                        it.copy(
                            verificationProgress = ProgressState.Loading,
                            errorMessage = null
                        )
                    }
                }

                is Outcome.Success -> {
                    // A null data becomes false for the lock flag, and isStatusChanges tells the
                    // screen that the switch went through.
                    viewModel.uiState.update {
                        it.copy(
                            isOngoingTransaction = response.data.orFalse(),
                            verificationProgress = ProgressState.Success,
                            errorMessage = null,
                            isStatusChanges = true
                        )
                    }
                    // Called only on success, after uiState already holds the new flag.
                    viewModel.userProvider.reset()
                }
            }
        }
    }
}
