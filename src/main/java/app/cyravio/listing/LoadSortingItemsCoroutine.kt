/*
 * Loads the sorting options once, merges them with the filter remembered in CryptoConfig, and then
 * starts the pack list load. Each Outcome from the repository flow is written into
 * viewModel.allPacksState. Because onEach sits before flowOn, both the repository flow and these
 * state updates run on Dispatchers.IO. The collection is tied to viewModelScope.
 */
package app.cyravio.listing

import androidx.lifecycle.viewModelScope
import app.core.Outcome
import app.ui.AllPacksUiState
import com.ralrevik.cyravio.listing.CryptoConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class LoadSortingItemsCoroutine(private val viewModel: CryptoPackListViewModel) {
    fun run() {
        // Skips the fetch when options are already held. An empty successful result leaves the
        // list empty, so the next call fetches again.
        if (viewModel.allPacksState.value.sortingItems.isNotEmpty()) return
        // A filter that was never applied is dropped, so the Success branch falls back to the
        // repository's default selection.
        if (!CryptoConfig.isApplied) CryptoConfig.selectedFilter = null


        viewModel.repo.sortingItems()
            .onEach {
                when (it) {
                    is Outcome.Failure -> {
                        // A failure marks both the overall list and the sorting options as Error.
                        viewModel.allPacksState.update { state ->
                            state.copy(
                                allPacksUiState = AllPacksUiState.Error,
                                message = it.message,
                                sortingItemsUiState = AllPacksUiState.Error
                            )
                        }
                    }
                    Outcome.Loading -> {
                        viewModel.allPacksState.update { state ->
                            state.copy(
                                allPacksUiState = AllPacksUiState.Loading,
                                sortingItemsUiState = AllPacksUiState.Loading
                            )
                        }
                    }
                    is Outcome.Success -> {
                        viewModel.allPacksState.update { state ->
                            state.copy(
                                sortingItemsUiState = AllPacksUiState.Success,
                                sortingItems = it.data.data,
                                cryptoPackFilterListItem = CryptoConfig.selectedFilter ?: it.data.selected,
                                isCryptoConfigApplied = CryptoConfig.selectedFilter != null
                            )
                        }
                        // Fall back to the default filter when none has been chosen yet
                        if (CryptoConfig.selectedFilter == null) CryptoConfig.selectedFilter = it.data.selected
                        // The pack load starts only after success, once
                        // CryptoConfig.selectedFilter has been set.
                        viewModel.loadAllPacks()
                    }
                }
            }
            .flowOn(Dispatchers.IO)
            .launchIn(viewModel.viewModelScope)
    }
}
