/*
 * Holds pair list, selection ids, search queries and progress as one immutable value.
 */
package future.listing.flow

import account.data.PairData
import ui2.Marker

/**
 * pairMap and selectedPair are rebuilt on each access; duplicate pairIds keep the last entry in
 * the map, while find returns the first.
 */
data class PairUiState(val progressState: Marker = Marker.Idle, val errorMessage: String = "", val searchQuery: String = "", val pickerSearchQuery: String = "", val pairId: String? = null, val orderBookId: String? = null, val pairList: List<PairData> = emptyList(),) { val pairMap: LinkedHashMap<String, PairData> get() = pairList.associateByTo(LinkedHashMap(), { it.pairId }); val selectedPair: PairData? get() = pairList.find { it.pairId == pairId } }
