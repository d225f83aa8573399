package future.listing.flow

import account.data.FPairData
import ui2.Marker

/**
 * Derived values are rebuilt on every read; pairMap keeps list order, and a repeated id keeps its
 * last entry.
 */
data class PairUiState(val progressState: Marker = Marker.Idle, val errorMessage: String = "", val searchQuery: String = "", val pickerSearchQuery: String = "", val pairId: String? = null, val orderBookId: String? = null, val pairList: List<FPairData> = emptyList(),) { val pairMap: LinkedHashMap<String, FPairData> get() = pairList.associateByTo(LinkedHashMap(), { it.pairId }); val selectedPair: FPairData? get() = pairList.find { it.pairId == pairId } }
