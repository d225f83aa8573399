/*
 * Screen model that loads detail data and republishes it as a `DocDetailState` flow. Construction
 * starts the connectivity listener and a first fetch. `fetchDetail` collects the fetcher's
 * `Outcome` flow and folds each emission into the state. A regained connection triggers a new
 * fetch only when the last recorded progress is `Error`.
 */
package app.kyc.docinfo

import androidx.lifecycle.viewModelScope
import com.ralrevik.common.ConnectionViewModel
import kyc.KycDetailData
import app.kyc.KycStatusFetcher
import app.network.NetworkMonitor
import app.core.Outcome
import app.network.ApiResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class DocDetailViewModel(
    private val detailUseCase: KycStatusFetcher,
    networkMonitor: NetworkMonitor
) : ConnectionViewModel(networkMonitor = networkMonitor) {

    private val _detailState = MutableStateFlow(DocDetailState())
    val detailState = _detailState

    private var fetchJob: Job? = null

    /**
     * The listener is set up before the first fetch runs, so a connectivity change can already
     * trigger a retry.
     */
    init {
        initConnectionListener()
        fetchDetail()
    }

    fun fetchDetail() {
        // Cancelling the previous collection keeps two fetch flows from writing into the state at
        // the same time.
        fetchJob?.cancel()
        fetchJob = detailUseCase.invoke()
            .onEach {
                when (it) {
                    is Outcome.Failure -> {
                        // On failure, any previously loaded `data` is kept and only the progress
                        // and message change.
                        _detailState.update { state ->
                            state.copy(
                                errorMessage = it.message,
                                progress = ApiResponse.Error
                            )
                        }
                    }

                    Outcome.Loading -> {
                        // Clears the old error text but keeps existing `data` while the reload
                        // runs.
                        _detailState.update { state ->
                            state.copy(progress = ApiResponse.Loading, errorMessage = "")
                        }
                    }

                    is Outcome.Success<KycDetailData?> -> {
                        // Replaces `data` even when the success payload is null. `errorMessage` is
                        // left unchanged here.
                        _detailState.update { state ->
                            state.copy(data = it.data, progress = ApiResponse.Success)
                        }
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    override fun onConnectivityChange(connected: Boolean) {
        if (connected) {
            // Connecting while the state is `Loading` or `Success` does nothing. Only an `Error`
            // state causes a new fetch.
            if (_detailState.value.progress == ApiResponse.Error) fetchDetail()
        }
    }
}
